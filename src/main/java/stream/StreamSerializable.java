/*
 * Models implement read and write on binary data streams; both may throw any exception.
 */
package stream;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A model that reads and writes itself on a data stream.
 */
public interface StreamSerializable {

    void read(DataInputStream dis) throws Exception;

    void write(DataOutputStream dos) throws Exception;
}
