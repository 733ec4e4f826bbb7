/*
 * Bundles several unrelated callback and helper roles into one class: the constructor sets kind,
 * owner and active, and each method casts owner to the single type it needs, so calling a method
 * that does not match how the instance was built fails at that cast. The shared active flag
 * changes meaning by role: a re-entry guard in recycle and onMenuClosed, a wake-up signal for the
 * wait methods, a replace-instead-of-append switch for the search callbacks, and the fallback
 * answer of isTextRtl. Synchronized methods guard active with this object's monitor, and the
 * suspend methods guard it with the Mutex held in owner.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.internal.ViewUtils
import kotlinx.coroutines.sync.Mutex

class MultiTypeHolder : ViewUtils.OnApplyWindowInsetsListener, MenuCallback, ItemListCallback {

    /**
     * Read only by toString, where 6 selects the FALL_THROUGH formatting.
     */
    var kind: Int = 0
    var owner: Any? = null
    var active: Boolean = false

    constructor(b: Byte, i: Int) {
        this.kind = i
        // Only kind 8 gets a main-looper Handler, which recycle needs; every other value gets a
        // Mutex for the suspend methods.
        this.owner = when (i) {
            8 -> Handler(Looper.getMainLooper(), MainThreadCallback(1))
            else -> Mutex()
        }
    }

    constructor(c: Char, i: Int) {
        this.kind = i
    }

    constructor(i: Int, o: Any, z: Boolean) {
        this.kind = i
        this.owner = o
        this.active = z
    }

    constructor(o: Any?, i: Int) {
        this.kind = i
        this.owner = o
    }

    constructor(i: Int) {
        // The argument is ignored; kind is fixed at 3 and owner at Placeholder.INSTANCE.
        this.kind = 3
        this.owner = Placeholder.INSTANCE
    }

    /**
     * Delegates with kind 10, so owner is the direction algorithm, which may be null, and c
     * becomes the default that isTextRtl falls back to.
     */
    constructor(s: TextDirectionAlgorithm?, c: Boolean) : this(s, 10) {
        active = c
    }

    constructor(d: OutputWriter) {
        this.kind = 2
        this.owner = d
        this.active = true
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat, padding: ViewUtils.RelativePadding): WindowInsetsCompat {
        val systemBarInsets = windowInsets.getInsets(519)
        val gestureInsets = windowInsets.getInsets(32)

        // Requires owner to be a BottomSheetInsets; its flags choose which paddings and margins
        // follow the system insets, and it receives the top, bottom and gesture values computed
        // here.
        val bottomSheetBehavior = owner as BottomSheetInsets
        val initialPadding = bottomSheetBehavior.paddingBottomSystemWindowInsets
        val insetTop = systemBarInsets.top
        val insetRight = systemBarInsets.right
        val insetLeft = systemBarInsets.left
        bottomSheetBehavior.insetTop = insetTop

        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        var bottomPadding = view.paddingBottom
        var leftPadding = view.paddingLeft
        var rightPadding = view.paddingRight

        // Bottom padding becomes the system-window bottom inset plus the view's initial relative
        // bottom padding: an inset of 48 and an initial 16 give 64. Otherwise the current padding
        // is kept.
        if (initialPadding) {
            bottomSheetBehavior.insetBottom = windowInsets.systemWindowInsetBottom
            bottomPadding = bottomSheetBehavior.insetBottom + padding.bottom
        }

        if (bottomSheetBehavior.paddingLeftSystemWindowInsets) {
            // Relative start and end are mapped to physical sides, with start on the left in LTR
            // and on the right in RTL. Example: LTR, start 16 and left inset 24 give a left
            // padding of 40.
            leftPadding = (if (isRtl) padding.end else padding.start) + insetLeft
        }

        if (bottomSheetBehavior.paddingRightSystemWindowInsets) {
            rightPadding = (if (isRtl) padding.start else padding.end) + insetRight
        }

        var shouldUpdateLayout = false
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        if (bottomSheetBehavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != insetLeft) {
            layoutParams.leftMargin = insetLeft
            shouldUpdateLayout = true
        }

        if (bottomSheetBehavior.marginRightSystemWindowInsets && layoutParams.rightMargin != insetRight) {
            layoutParams.rightMargin = insetRight
            shouldUpdateLayout = true
        }

        if (bottomSheetBehavior.marginTopSystemWindowInsets && layoutParams.topMargin != insetTop) {
            layoutParams.topMargin = insetTop
            shouldUpdateLayout = true
        }

        // Layout params are reassigned only when a margin actually changed, because assigning them
        // requests a new layout.
        if (shouldUpdateLayout) {
            view.layoutParams = layoutParams
        }

        view.setPadding(leftPadding, view.paddingTop, rightPadding, bottomPadding)

        if (active) {
            bottomSheetBehavior.gestureInsetBottom = gestureInsets.bottom
        }

        // Peek height is recomputed only when this pass stored a bottom inset or a gesture inset
        // on the owner.
        if (initialPadding || active) {
            bottomSheetBehavior.updatePeekHeight()
        }

        return windowInsets
    }

    @Synchronized
    fun recycle(resource: RecyclableResource, forcePost: Boolean) {
        // active marks a recycle already running on this instance. A nested call made from inside
        // resource.recycle(), or any call with forcePost, is posted to the owner Handler with what
        // = 1 instead of recursing, so owner must be a Handler.
        if (active || forcePost) {
            (owner as Handler).obtainMessage(1, resource).sendToTarget()
        } else {
            active = true
            resource.recycle()
            active = false
        }
    }

    fun onHide() {
    }

    suspend fun updateEnabledSuspend(s: Boolean) {
        val lock = owner as Mutex
        lock.lock()
        try {
            if (s != active) {
                active = s
            }
        } finally {
            lock.unlock(null)
        }
    }

    @Synchronized
    @kotlin.jvm.Throws(InterruptedException::class)
    fun awaitSignal() {
        // Loops because wait() can return without a notify; it returns only once active is found
        // true, and it throws InterruptedException if the thread is interrupted while waiting.
        while (!active) {
            (this as Object).wait()
        }
    }

    /**
     * Byte, Short and Int values are all widened to Long and written through writeLong.
     */
    fun writeByte(b: Byte) {
        (owner as OutputWriter).writeLong(b.toLong())
    }

    @Synchronized
    fun awaitUninterruptibly() {
        // An interrupt is remembered and waiting continues; afterwards the thread's interrupt flag
        // is set again so callers can still see it.
        var interrupted = false
        while (!active) {
            try {
                (this as Object).wait()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }

    @Synchronized
    fun deactivate() {
        active = false
    }

    override fun updateItems(list: MutableList<Any?>, z: Boolean) {
        // Requires owner to be a SearchListController; the caller's list itself is changed when
        // its trailing marker is removed.
        val controller = owner as SearchListController

        val searchList = controller.shownItems
        val baseList = controller.allItems
        if (SearchListController.hasTrailingMarker(controller, list)) {
            list.removeAt(list.size - 1)
        }

        // With active set, both lists are replaced by the new page. Otherwise the page is appended
        // to both unless allItems already holds every item: with allItems [a, b], the page [b]
        // adds nothing, while [b, c] appends both b and c.
        if (active) {
            baseList.clear()
            searchList.clear()
            baseList.addAll(list)
            searchList.addAll(list)
            controller.notifyListReplaced()
        } else {
            if (!HashSet(baseList).containsAll(list)) {
                baseList.addAll(list)
                searchList.addAll(list)
            }
            controller.notifyListUpdated()
        }

        // The check runs before the increment, so with maxLoads 2 the calls made at loadCount 0
        // and 1 keep the loading view and the call at loadCount 2 hides it.
        if (controller.loadCount >= controller.maxLoads) {
            controller.loadingView.visibility = View.GONE
        }
        controller.loadCount++
    }

    override fun onMenuClosed(menu: MenuBuilder, z: Boolean) {
        val menuHost = owner as ToolbarMenuHost

        // A call that arrives while an earlier one is still running returns at once, so the
        // panel-closed notification goes out once per close.
        if (active) return

        active = true

        // Hides the overflow menu and dismisses the action buttons' popup.
        menuHost.toolbarWrapper.toolbar.dismissPopupMenus()
        menuHost.windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        active = false
    }

    override fun onMenuOpened(menu: MenuBuilder): Boolean {
        val menuHost = owner as ToolbarMenuHost
        menuHost.windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        return true
    }

    suspend fun isActiveSuspend(): Boolean {
        val lock = owner as Mutex
        lock.lock()
        try {
            return active
        } finally {
            lock.unlock(null)
        }
    }

    suspend fun deactivateSuspend() {
        val lock = owner as Mutex
        lock.lock()
        try {
            active = false
        } finally {
            lock.unlock(null)
        }
    }

    fun isTextRtl(sequence: CharSequence?, i: Int): Boolean {
        // Rejects null text, a negative count, or a count longer than the text; i is the number of
        // leading characters examined.
        if (sequence == null || i < 0 || sequence.length - i < 0) {
            throw IllegalArgumentException()
        }

        val textDirectionAlgorithm = owner as TextDirectionAlgorithm?
        if (textDirectionAlgorithm == null) {
            return isActive()
        }

        // The first character with a strong direction decides: 0 = RTL, 1 = LTR, 2 = unknown.
        var direction = 2
        var index = 0
        while (index < i && direction == 2) {
            // Weak and neutral characters such as digits and spaces leave direction at 2, and the
            // scan continues. Example: "12 abc" with i = 6 passes three characters and stops at
            // 'a', returning false; with i = 3 no strong character is found and the default from
            // active is returned.
            direction = when (Character.getDirectionality(sequence[index])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            index++
        }

        return when (direction) {
            0 -> true
            1 -> false
            else -> isActive()
        }
    }

    fun writeChar(c: Char) {
        (owner as OutputWriter).writeChar(c)
    }

    fun writeInt(i: Int) {
        (owner as OutputWriter).writeLong(i.toLong())
    }

    fun writeLong(l: Long) {
        (owner as OutputWriter).writeLong(l)
    }

    /**
     * Writes the string as-is, whereas writeText goes through writeQuoted.
     */
    fun writeString(s: String) {
        (owner as OutputWriter).write(s)
    }

    fun writeShort(s: Short) {
        (owner as OutputWriter).writeLong(s.toLong())
    }

    override fun toString(): String {
        return when (kind) {
            // For kind 6, active switches the text to FALL_THROUGH; otherwise owner's text is
            // used, which is "null" when owner is null.
            6 -> if (active) "FALL_THROUGH" else owner.toString()
            else -> super.toString()
        }
    }

    override fun onTextChanged(s: String?) {
        val controller = owner as SearchListController

        // With active set, allItems is emptied before listeners hear that the list was replaced;
        // the new text itself is not read.
        if (active) {
            controller.allItems.clear()
            controller.notifyListReplaced()
        } else {
            controller.notifyListUpdated()
        }
    }

    @Synchronized
    fun tryActivate(): Boolean {
        // Returns false when already active; otherwise it sets the flag and wakes every thread
        // blocked in awaitSignal or awaitUninterruptibly.
        if (active) {
            return false
        }
        active = true
        (this as Object).notifyAll()
        return true
    }

    fun writeText(value: String) {
        (owner as OutputWriter).writeQuoted(value)
    }

    fun onShow() {
    }

    @Synchronized
    fun reset() {
        active = false
    }

    fun isActive(): Boolean = active
}
