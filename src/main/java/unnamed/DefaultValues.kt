/*
 * Holds process-wide defaults as static JVM fields: constant expressions, two four-value
 * ExpressionHolder edge sets, two spec wrappers built from all-null specs, one TypeHelper per enum
 * and six IndexedCheck instances. Everything is created once when the object initialises, and the
 * same instances are handed to every reader.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DefaultValues {

  @JvmField
  val doubleDefault: Expression<Double> = Expression.constant(1.0)

  @JvmField
  val firstFalseDefault: Expression<Boolean> = Expression.constant(false)

  @JvmField
  val secondFalseDefault: Expression<Boolean> = Expression.constant(false)

  @JvmField
  val primarySpecDefault: PrimarySpecWrapper = PrimarySpecWrapper(PrimarySpec(null, null, null))

  @JvmField
  val thirdFalseDefault: Expression<Boolean> = Expression.constant(false)

  @JvmField
  val longDefault: Expression<kotlin.Long> = Expression.constant(0L)

  @JvmField
  val intDefault: Expression<Int> = Expression.constant(335544320)

  /**
   * Values go to ExpressionHolder's first to fourth fields in that order. This set differs from
   * secondEdgesDefault only in the first value, which is 0 here and 8 there.
   */
  @JvmField
  val firstEdgesDefault: ExpressionHolder = ExpressionHolder(
    Expression.constant(0L),
    Expression.constant(12L),
    Expression.constant(12L),
    Expression.constant(0L)
  )

  @JvmField
  val trueDefault: Expression<Boolean> = Expression.constant(true)

  @JvmField
  val secondEdgesDefault: ExpressionHolder = ExpressionHolder(
    Expression.constant(8L),
    Expression.constant(12L),
    Expression.constant(12L),
    Expression.constant(0L)
  )

  @JvmField
  val visibilityDefault: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)

  @JvmField
  val secondarySpecDefault: SecondarySpecWrapper = SecondarySpecWrapper(SecondarySpec(null, null, null))

  /**
   * The default is the first declared constant, and the check accepts only values of this enum
   * type. An enum with no constants would make first() throw while this object initialises.
   */
  @JvmField
  val primaryChoiceHelper: TypeHelper<PrimaryChoice> =
    TypeHelper.from(PrimaryChoice.values().first()) { it is PrimaryChoice }

  @JvmField
  val secondaryChoiceHelper: TypeHelper<SecondaryChoice> =
    TypeHelper.from(SecondaryChoice.values().first()) { it is SecondaryChoice }

  @JvmField
  val visibilityHelper: TypeHelper<Visibility> = TypeHelper.from(Visibility.VISIBLE) { it is Visibility }

  /**
   * Checks 22 to 27 use consecutive indices, with one distinct instance per field.
   */
  @JvmField
  val firstCheck: IndexedCheck = IndexedCheck(22)

  @JvmField
  val secondCheck: IndexedCheck = IndexedCheck(23)

  @JvmField
  val thirdCheck: IndexedCheck = IndexedCheck(24)

  @JvmField
  val fourthCheck: IndexedCheck = IndexedCheck(25)

  @JvmField
  val fifthCheck: IndexedCheck = IndexedCheck(26)

  @JvmField
  val sixthCheck: IndexedCheck = IndexedCheck(27)
}
