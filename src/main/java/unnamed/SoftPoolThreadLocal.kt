/*
 * The supplier runs on a thread's first get that has no earlier set, and it runs again after
 * remove.
 */
package unnamed

import java.util.function.Supplier

/** A thread-local whose first value on each thread comes from the supplier. */
class SoftPoolThreadLocal(@JvmField val initial: Supplier<*>, @JvmField val kind: Int) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? = initial.get()
}
