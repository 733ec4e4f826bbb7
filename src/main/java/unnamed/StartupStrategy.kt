/*
 * Declares module startup in continuation-passing form: the caller's continuation comes last and
 * the result is untyped.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Starts the modules in the application. */
interface StartupStrategy {
    fun start(application: ServerApplication, loader: ClassLoader, modules: List<ApplicationModule>, cont: Continuation<Any?>): Any?
}
