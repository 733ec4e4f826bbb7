package unnamed

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet's window-insets settings, which the served material keeps private: which
 * paddings and margins follow the system insets, and the insets last applied.
 */
class BottomSheetInsets(@JvmField val behavior: BottomSheetBehavior<*>) {
    @JvmField var paddingBottomSystemWindowInsets = false
    @JvmField var paddingLeftSystemWindowInsets = false
    @JvmField var paddingRightSystemWindowInsets = false
    @JvmField var marginLeftSystemWindowInsets = false
    @JvmField var marginRightSystemWindowInsets = false
    @JvmField var marginTopSystemWindowInsets = false
    @JvmField var insetBottom = 0
    @JvmField var insetTop = 0
    @JvmField var gestureInsetBottom = 0

    /** Has the behavior lay out its peek height again. */
    fun updatePeekHeight() {
        behavior.setPeekHeight(behavior.peekHeight, false)
    }
}
