package app.util;

/**
 * A simple class that can provide instances for a given type.
 */
@annotation.ApiMarker
public interface Provider<T> {
    /**
     * Single abstract method, so a lambda can implement this interface.
     */
    T get();
}
