/*
 * Immutable holder of an integer kind, an Android Context and a boolean flag, all set once in the
 * constructor.
 */
package unnamed;

import android.content.Context;

/** What ObfuscatedDispatcher kind 5 is made around: a number, a context and a flag. */
public final class ConnectionHelper {
    public final int kind;
    public final Context context;
    public final boolean flag;

    public ConnectionHelper(int kind, Context context, boolean flag) {
        this.kind = kind;
        this.context = context;
        this.flag = flag;
    }
}
