// Stand-in for com.didi.common.map.model.throwable.MapNotExistApiException (the vendor's map SDK): thrown when the
// current map vendor lacks the API called.
package com.didi.common.map.model.throwable;

public class MapNotExistApiException extends Exception {
    public MapNotExistApiException(String message) {
        super(message);
    }
}
