package app.nimble;

/**
 * Text data source provider
 */
public interface TextSource {
    /**
     * Returns the single text value this source provides.
     */
    String getValue();
}
