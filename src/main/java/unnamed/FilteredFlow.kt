/*
 * Builds a flow from the pair's states that drops the ones the filter skips and maps the rest
 * through the pair's transform.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** The data of each new state. */
class FilteredFlow(pair: FlowPair, filter: StateFilter) {
    @JvmField val flow: Flow<Any?> = pair.flow.filter { !filter.skip(it) }.map { pair.transform.apply(it) }
}
