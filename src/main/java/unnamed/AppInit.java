/*
 * Calls FirebaseApp.initializeApp with the activity as its context; it has to run before any
 * Firebase service is used.
 */
package unnamed;

import android.app.Activity;

import com.google.firebase.FirebaseApp;

/** Starts the app's Firebase services from the first screen. */
public final class AppInit {
    public static void init(Activity activity) {
        FirebaseApp.initializeApp(activity);
    }
}
