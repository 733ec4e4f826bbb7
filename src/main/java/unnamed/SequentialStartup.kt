/*
 * The loop awaits each module's loader, passing it the application and the class loader, before it
 * calls the next one. A module therefore starts only after the one before it has finished, and the
 * whole start yields Unit through Suspending.call.
 */
package unnamed

/** Sequential startup: the modules start one after another, in order. */
object SequentialStartup {
    @JvmField
    val strategy: StartupStrategy = object : StartupStrategy {
        override fun start(application: ServerApplication, loader: ClassLoader, modules: List<ApplicationModule>, cont: kotlin.coroutines.Continuation<Any?>): Any? =
            Suspending.call(cont) {
                for (module in modules) Suspending.await { module.loader.invoke(application, loader, it) }
                Unit
            }
    }
}
