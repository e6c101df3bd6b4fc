/*
 * Immutable holder of the token and two ids used for log reporting. Values are stored as given,
 * nulls included, and are only read back through the getters.
 */
package app.config;

/** Who the SDK log reports are for. */
public class LogConfig {
    private final String token;
    private final String greatId;
    private final String productId;

    public LogConfig(String token, String greatId, String productId) {
        this.token = token;
        this.greatId = greatId;
        this.productId = productId;
    }

    public String getToken() {
        return token;
    }

    public String getGreatId() {
        return greatId;
    }

    public String getProductId() {
        return productId;
    }
}
