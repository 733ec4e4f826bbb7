/*
 * Declares one method, which turns a state into an org.json object.
 */
package unnamed

import org.json.JSONObject

/** A state as it was at one moment, written as JSON. */
interface StateSnapshot {
    fun toJson(): JSONObject
}
