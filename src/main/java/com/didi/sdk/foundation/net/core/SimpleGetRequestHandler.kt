/*
 * Declares a GET request handler that adds nothing to its parent.
 */
package com.didi.sdk.foundation.net.core

class SimpleGetRequestHandler() : GetRequestHandler() {

}
