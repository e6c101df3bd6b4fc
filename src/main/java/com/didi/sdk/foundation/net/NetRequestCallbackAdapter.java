package com.didi.sdk.foundation.net;

/** Open class form of {@link NetRequestCallback} for callers that extend a class. */
public class NetRequestCallbackAdapter<T> implements NetRequestCallback<T> {
}
