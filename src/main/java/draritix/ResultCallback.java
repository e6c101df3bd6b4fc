/*
 * Two-way outcome of an asynchronous address request: a result or an IOException.
 */
package draritix;

import java.io.IOException;

/**
 * Result of an address request; onFailure gets null when the server answered with an error.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(IOException e);
}
