// Stand-in for com.didichuxing.foundation.rpc.RpcService (the vendor's RPC client): the marker of service interfaces
// that RpcServiceFactory implements, and the callback their calls answer.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {
    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
