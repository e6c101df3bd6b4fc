// Stands in for the vendor RPC SDK's ThreadType (com.didichuxing.foundation.rpc): the thread a reply is delivered on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN, WORKER
}
