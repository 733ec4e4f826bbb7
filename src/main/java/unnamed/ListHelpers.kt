package unnamed

object ListHelpers {
    @JvmStatic
    fun concat(first: List<*>, second: List<*>): List<Any?> = first + second
}
