// Stands in for the RPC client's Gson deserializer (com.didichuxing.foundation.gson), named in
// @Deserialization; the RPC stand-in parses replies with Gson itself.
package com.didichuxing.foundation.gson;

public class GsonDeserializer {
}
