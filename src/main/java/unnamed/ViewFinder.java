/*
 * Searches each direct child's subtree of root, in child order, and returns the first match.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Looks a view up by id among a layout root's children, as view bindings do. */
public final class ViewFinder {
    public static View find(int id, View root) {
        return findChildView(id, root);
    }

    public static View findChildView(int id, View root) {
        // A leaf view has no children, so it gives null even if its own id matches; root's own id
        // is never checked.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
