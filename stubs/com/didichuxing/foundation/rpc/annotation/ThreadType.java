// Stand-in for com.didichuxing.foundation.rpc.annotation.ThreadType (the vendor's RPC client).
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN, WORKER
}
