/*
 * Holds one parsed request. Headers use a case-insensitive TreeMap, so "Host" and "host" name one
 * entry.
 */
package unnamed

import java.util.TreeMap

/** A request's query parameters (percent-decoded), headers (any case) and the call answering it. */
class RoutedRequest(@JvmField val method: String, @JvmField val path: String, @JvmField val parameters: Map<String, String>) {
    @JvmField val headers: MutableMap<String, String> = TreeMap(String.CASE_INSENSITIVE_ORDER)
    lateinit var call: ServerCall
}
