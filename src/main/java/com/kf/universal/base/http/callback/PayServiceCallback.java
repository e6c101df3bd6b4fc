/*
 * Typed outcome of a pay request: a parsed result, or an Error with its code and text.
 */
package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/** The typed answer of a pay request. */
public interface PayServiceCallback<T> {
    void onSuccess(T result);

    void onFail(Error error);
}
