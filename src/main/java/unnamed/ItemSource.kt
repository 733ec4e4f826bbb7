/*
 * next takes its continuation explicitly instead of being a suspend function.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Yields items one at a time: a SourceItem, null at the end, or COROUTINE_SUSPENDED. */
interface ItemSource {
    fun next(cont: Continuation<Any?>): Any?
}
