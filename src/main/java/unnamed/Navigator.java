/*
 * Starts the Frags activity with a static call, passing the id, title and image as Intent extras
 * under keys taken from Strings.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ixviren.tv.app.Ui.Activities.Frags;

/** Opens a saved movie in the section screen: its id, title and image. */
public final class Navigator {
    public static void navigate(Activity activity, String id, String title, String image) {
        // setFlags replaces any flags the intent held, leaving only FLAG_ACTIVITY_NO_ANIMATION,
        // which suppresses the transition animation.
        activity.startActivity(new Intent(activity, Frags.class)
                .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtra(Strings.get(""), Strings.get(""))
                .putExtra(Strings.get(""), id)
                .putExtra(Strings.get(""), title)
                .putExtra(Strings.get(""), image));
    }
}
