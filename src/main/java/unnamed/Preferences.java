/*
 * getInstance creates one shared instance under the class lock and returns that same instance on
 * every later call; current is a static slot that any caller may set.
 */
package unnamed;

import android.content.Context;

/** The value a loaded document gave for the list, kept for the process. */
public final class Preferences {
    private static Preferences instance;
    public static Object current;

    public static synchronized Preferences getInstance(Context context) {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }
}
