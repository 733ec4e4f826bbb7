/*
 * Holds the shared default expressions, enum type helpers and validators that parsing code reads
 * by name; as a Kotlin object, all of them are created together on first access and then reused.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ParserDefaults {

    /**
     * Expression.constant wraps a fixed value, so these defaults evaluate the same way regardless
     * of any variables.
     */
    val DEFAULT_ALPHA: Expression<Double> = Expression.constant(1.0)

    val DEFAULT_FLAG: Expression<Boolean> = Expression.constant(false)

    val DEFAULT_PARAMS: ParamsHolder = ParamsHolder(ParamsSpec(null, null, null))

    val DEFAULT_IS_HIDDEN: Expression<Boolean> = Expression.constant(false)

    val DEFAULT_IS_DISABLED: Expression<Boolean> = Expression.constant(false)

    val DEFAULT_IS_LOCKED: Expression<Boolean> = Expression.constant(false)

    val DEFAULT_FIT_MODE: Expression<FitMode> = Expression.constant(FitMode.FIT)

    val DEFAULT_VISIBILITY: Expression<VisibilityMode> = Expression.constant(VisibilityMode.VISIBLE)

    val DEFAULT_DIMENSIONS = DimensionsHolder(DimensionsSpec(null, null, null))

    /**
     * values().first() takes the first-declared constant, so reordering AlignmentHorizontal or
     * AlignmentVertical changes the value these helpers are built with; the matching TypeCheckers
     * predicate is passed alongside it.
     */
    val TYPE_HELPER_ALIGNMENT_HORIZONTAL: TypeHelper<AlignmentHorizontal> = TypeHelper.from(
        AlignmentHorizontal.values().first(), TypeCheckers.isAlignmentHorizontal
    )
    val TYPE_HELPER_ALIGNMENT_VERTICAL: TypeHelper<AlignmentVertical> = TypeHelper.from(
        AlignmentVertical.values().first(), TypeCheckers.isAlignmentVertical
    )
    val TYPE_HELPER_FIT: TypeHelper<FitMode> = TypeHelper.from(
        FitMode.FIT, TypeCheckers.isFitMode
    )
    val TYPE_HELPER_VISIBILITY: TypeHelper<VisibilityMode> = TypeHelper.from(
        VisibilityMode.VISIBLE, TypeCheckers.isVisibilityMode
    )

    /**
     * Each validator is a separate instance built from its own index argument.
     */
    val VALIDATOR_25: IndexedValidator = IndexedValidator(25)
    val VALIDATOR_26: IndexedValidator = IndexedValidator(26)
    val VALIDATOR_27: IndexedValidator = IndexedValidator(27)
    val VALIDATOR_28: IndexedValidator = IndexedValidator(28)
    val VALIDATOR_29: IndexedValidator = IndexedValidator(29)

}
