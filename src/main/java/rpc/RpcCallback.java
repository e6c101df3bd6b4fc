/*
 * Receives either the typed result or the IOException of one call.
 */
package rpc;

import java.io.IOException;

/**
 * Answer of one RPC call, on the main thread.
 */
public interface RpcCallback<T> {
    void onSuccess(T result);

    void onFailure(IOException e);
}
