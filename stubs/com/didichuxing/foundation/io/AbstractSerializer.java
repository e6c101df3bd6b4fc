// Stand-in for the vendor RPC client's body serializer base (com.didichuxing.foundation.io): turns a
// request object into the bytes of the request body.
package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractSerializer<T> {
    public abstract InputStream serialize(T object) throws IOException;
}
