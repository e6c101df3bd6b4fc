// Stands in for the RPC SDK's HTTP response type (vendor, not on Maven Central); the app's net interceptors only pass it through.
package com.didichuxing.foundation.net.rpc.http;

public class HttpRpcResponse {
}
