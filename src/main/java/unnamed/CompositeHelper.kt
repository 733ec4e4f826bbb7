/*
 * A holder with two uses. The map constructor serves property lookups; the stream constructor
 * keeps only the stream's flow and ignores its other arguments.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Two roles. A configuration: property(key) gives the entry of a key it holds. A store's state
 * flow: flow follows the states of the stream.
 */
class CompositeHelper {
    @JvmField val values: Map<String, Any?>
    @JvmField val flow: Flow<Any?>?

    constructor(values: Map<String, Any?>) {
        this.values = values
        this.flow = null
    }

    constructor(reload: StoreAction, stream: StateStream, flag: Boolean, mask: Int) {
        // With an empty map, property returns null for every key.
        this.values = emptyMap()
        this.flow = stream.flow
    }

    /**
     * Only the presence of the key is tested, so a key mapped to null still yields an Entry whose
     * getList gives null.
     */
    fun property(key: String): Entry? = if (values.containsKey(key)) Entry(values, key) else null

    class Entry(@JvmField val values: Map<*, *>, @JvmField val key: Any?) {
        fun getList(): Any? = values[key]
    }
}
