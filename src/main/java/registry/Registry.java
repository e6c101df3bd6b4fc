package registry;

/** A named store of key/value entries that modules read at start-up. */
public interface Registry {
}
