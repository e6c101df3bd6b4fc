package app.style

/**
 * A page resource to load outside the web view: its URL and the request headers to send.
 */
class ResourceRequest(val url: String, val headers: Map<String, String>)
