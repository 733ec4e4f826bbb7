/*
 * Adapts a two-argument callable to three arguments by passing the first and third and dropping
 * the second.
 */
package unnamed

/** Calls a module declared in code with the application. */
class DirectModuleBlock(@JvmField val module: BinaryCallable, completion: Any?, @JvmField val index: Int) : TernaryCallable {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = module.invoke(p1, p3)
}
