/*
 * Starts each module's loader as its own async child inside one coroutineScope, then suspends
 * until every loader has finished.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Concurrent startup: every module starts at once, and startup ends when all have. */
object ConcurrentStartup {
    @JvmField
    val strategy: StartupStrategy = object : StartupStrategy {
        override fun start(application: ServerApplication, loader: ClassLoader, modules: List<ApplicationModule>, cont: kotlin.coroutines.Continuation<Any?>): Any? =
            Suspending.call(cont) {
                coroutineScope {
                    // If any loader fails, awaitAll fails, and the scope then cancels the loaders
                    // that are still running.
                    modules.map { module -> async { Suspending.await { module.loader.invoke(application, loader, it) } } }.awaitAll()
                }
                Unit
            }
    }
}
