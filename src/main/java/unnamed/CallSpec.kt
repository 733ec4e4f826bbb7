package unnamed

/** An HTTP request an engine client executes: its URL and headers. */
class CallSpec(@JvmField val url: String, @JvmField val headers: Map<String, String> = emptyMap())
