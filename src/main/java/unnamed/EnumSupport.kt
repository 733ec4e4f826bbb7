/*
 * Provides two static helpers: one wraps text in a new StringBuilder, and the other passes a
 * trigger operator number through only within 0 to 8, so ordinal(4) gives 4 and ordinal(9) gives
 * -1.
 */
package unnamed

/** Helpers of the trigger comparisons and their printouts. */
object EnumSupport {
    @JvmStatic
    fun newBuilder(text: String): StringBuilder = StringBuilder(text)

    /**
     * The comparison case of a trigger operator (its ordinal in OneSignal's trigger operators, whose
     * order the cases follow: greater, less, equal, not equal, less or equal, greater or equal,
     * exists, not exists, contains); -1 for a number outside them.
     */
    @JvmStatic
    fun ordinal(operator: Int): Int = if (operator in 0..8) operator else -1
}
