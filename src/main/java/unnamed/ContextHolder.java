/*
 * An immutable pairing of an Android Context with an integer kind, both fixed when it is built.
 */
package unnamed;

import android.content.Context;

/** The context handed to the in-app update component (kind 3). */
public final class ContextHolder {
    public final Context context;
    public final int kind;

    public ContextHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
