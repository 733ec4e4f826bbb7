/*
 * An immutable module that holds one Android Context and returns it from getContext.
 */
package unnamed;

import android.content.Context;

/** The module giving a container its Context. */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
