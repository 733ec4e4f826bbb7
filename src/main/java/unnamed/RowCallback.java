/*
 * Checks one cursor row at a time and acts only for kind 1. When the first column equals
 * BUILD_OVERLAYS, it sets element 0 of holder, which must then be a Boolean array.
 */
package unnamed;

import android.database.Cursor;

/** Called with each row of a query. Kind 1 raises its flag when a row names the BUILD_OVERLAYS migration. */
public class RowCallback {
    public final Object holder;
    public final int kind;

    public RowCallback(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public void accept(Cursor row) {
        if (kind == 1 && "BUILD_OVERLAYS".equals(row.getString(0))) {
            ((Boolean[]) holder)[0] = Boolean.TRUE;
        }
    }
}
