/*
 * Static wrappers over ViewCompat accessibility calls.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

/** Adds and removes a view's accessibility actions. */
public final class ViewCompatHelper {
    public static void removeActionWithId(int actionId, View view) {
        // The id comes first and the view second, the reverse of ViewCompat's order.
        ViewCompat.removeAccessibilityAction(view, actionId);
    }

    /** Tells accessibility services that the view's state changed, if it is on screen. */
    public static void notifyStateChanged(int changeType, View view) {
        // changeType is not used, and a detached view gets no event.
        if (view.isAttachedToWindow()) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }

    public static void replaceAction(View view, AccessibilityActionCompat action, ViewCommand command) {
        // The replacement has no label (null), and the command's boolean becomes the action's
        // result.
        ViewCompat.replaceAccessibilityAction(view, action, null, (v, arguments) -> command.perform(v));
    }
}
