// Stand-in for com.didichuxing.foundation.rpc.annotation.TargetThread (the vendor's RPC client): the thread a callback runs on.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.METHOD})
public @interface TargetThread {
    ThreadType value();
}
