/*
 * concat returns a new list with first's elements followed by second's; neither input changes.
 */
package unnamed

object ListHelpers {
    @JvmStatic
    fun <T> concat(first: List<T>, second: List<T>): List<T> = first + second
}
