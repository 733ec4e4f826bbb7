package unnamed

/** A suspend block of one argument, called with its continuation as the second. */
interface BinaryCallable {
    fun invoke(p1: Any?, p2: Any?): Any?
}
