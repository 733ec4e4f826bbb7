/*
 * Splits the name at its last dot. "a.B.init" loads class a.B through the given loader and calls
 * its public single-parameter static init with the first argument; the third argument is ignored.
 */
package unnamed

/**
 * Loads a module named in the configuration ("package.ClassName.method") with the given class
 * loader and calls that static method with the application.
 */
open class ConfiguredModuleBlock(@JvmField val host: ApplicationHost, @JvmField val name: String, completion: Any?) : TernaryCallable {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val loader = p2 as ClassLoader
        val cut = name.lastIndexOf('.')
        val owner = loader.loadClass(name.substring(0, cut))
        // first throws NoSuchElementException when no public one-parameter method has that name.
        val method = owner.methods.first { it.name == name.substring(cut + 1) && it.parameterTypes.size == 1 }
        method.invoke(null, p1)
        return Unit
    }
}
