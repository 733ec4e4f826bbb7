package unnamed

object CollectionHelpers {
    /** The size of a collection, else the default (a capacity hint). */
    @JvmStatic
    fun sizeOrDefault(values: Iterable<*>, default: Int): Int = if (values is Collection<*>) values.size else default
}
