/*
 * perform's boolean is passed back as the action's handled result.
 */
package unnamed;

import android.view.View;

/** An accessibility command run on a view. */
public interface ViewCommand {
    boolean perform(View view);
}
