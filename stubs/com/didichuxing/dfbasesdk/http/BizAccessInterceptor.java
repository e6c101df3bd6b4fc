// Stands in for the security SDK's BizAccessInterceptor (com.didichuxing.dfbasesdk.http), which an
// RPC service names in @Interception; the RPC stand-in adds no access headers.
package com.didichuxing.dfbasesdk.http;

public class BizAccessInterceptor {
}
