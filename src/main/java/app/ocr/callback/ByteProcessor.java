/*
 * Declares an abstract pair of byte array transforms; process simply returns decode of its input.
 */
package app.ocr.callback;

/**
 * byte[]处理类
 */
public abstract class ByteProcessor {
    public abstract byte[] encode(byte[] data);

    public abstract byte[] decode(byte[] data);

    public byte[] process(byte[] data) {
        return decode(data);
    }
}
