/*
 * Pairs a name with raw bytes, keeping the given array reference without copying it.
 */
package app.model.state;

public class NamedPayload {

    public final String name;
    public final byte[] data;

    public NamedPayload(final String name, final byte[] data) {
        this.name = name;
        this.data = data;
    }
}
