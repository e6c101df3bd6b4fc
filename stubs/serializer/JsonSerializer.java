// Stands in for the RPC client's JSON body serializer (serializer), named in @Serialization; the
// RPC stand-in then sends the body as JSON.
package serializer;

public class JsonSerializer {
}
