/*
 * One suspend-style write into a SendScope, completed through the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Content that writes itself into a scope's channel. */
interface ScopeWriter {
    fun writeTo(scope: SendScope, cont: Continuation<Any?>): Any?
}
