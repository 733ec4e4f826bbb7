/*
 * Supplies a builder helper and the trigger operator names; operatorName takes ordinals 0 to 8, so
 * 3 gives "not_equal", and 9 or a negative number throws ArrayIndexOutOfBoundsException.
 */
package unnamed

/** Helpers of the trigger comparisons and their printouts. */
object StringSupport {
    // OneSignal's trigger operator texts, by the operator's ordinal (its OSTriggerOperator is package-private).
    private val OPERATOR_NAMES = arrayOf(
        "greater", "less", "equal", "not_equal", "less_or_equal", "greater_or_equal", "exists", "not_exists", "in"
    )

    /**
     * Returns a fresh builder so the caller can keep appending.
     */
    @JvmStatic
    fun concatToBuilder(text: String, suffix: String): StringBuilder = StringBuilder(text).append(suffix)

    /** The OneSignal name of the trigger operator with this ordinal ("greater", "equal", ...). */
    @JvmStatic
    fun operatorName(operator: Int): String = OPERATOR_NAMES[operator]
}
