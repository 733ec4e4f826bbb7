/*
 * Holds a parsed collection definition in read-only fields, computes a combined hash over them
 * once and keeps it, and turns itself back into JSON through the shared built-in collection
 * serializer.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivCollection(
    val actions: List<CollectionAction>?,
    val name: String,
    val events: List<CollectionEvent>,
    val transitions: List<CollectionTransition>?,
    val mode: Expression<CollectionMode>,
    val triggers: List<CollectionTrigger>?,
    val variables: List<CollectionVariable>?,
    val states: List<CollectionVariable>?,
) : JSONSerializable, Hashable {

    /**
     * Set by the first hash() call and returned by later calls, so it stays correct only while the
     * referenced lists and their items are left unchanged.
     */
    var cachedHash: Int? = null

    companion object {

        private val MODE_DEFAULT_VALUE = Expression.constant(CollectionMode.NONE)

    }

    override fun hash(): Int {
        cachedHash?.let { return it }

        // A null list adds 0, so a null list and an empty one hash the same; each list adds the
        // sum of its items' hash() values, while mode adds its plain hashCode().
        val hash = DivCollection::class.hashCode() +
                (actions?.sumOf { it.hash() } ?: 0) +
                name.hashCode() +
                events.sumOf { it.hash() } +
                (transitions?.sumOf { it.hash() } ?: 0) +
                mode.hashCode() +
                (triggers?.sumOf { it.hash() } ?: 0) +
                (variables?.sumOf { it.hash() } ?: 0) +
                (states?.sumOf { it.hash() } ?: 0)
        cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.collectionSerializer.value
            .serialize(builtInParsingContext, this)
    }

}
