/*
 * Holds a view, which may be replaced, and a fixed kind value.
 */
package unnamed;

import android.view.View;

/** A view's helper from API 30 on. */
public final class ViewHelper {
    public final int kind;
    public View view;

    public ViewHelper(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
