/*
 * Keeps nothing but the context, which is final and set once in the constructor.
 */
package unnamed;

import android.content.Context;

/** EmojiCompat's loader of the device's emoji font in the background: the context it looks the font provider up with. */
public final class InitTask {
    public final Context context;

    public InitTask(Context context) {
        this.context = context;
    }
}
