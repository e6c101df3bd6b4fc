// Stands in for the RPC client's text deserializer (com.didichuxing.foundation.io), named in
// @Deserialization; the RPC stand-in hands String callbacks the reply text.
package com.didichuxing.foundation.io;

public class StringDeserializer {
}
