/*
 * A Runnable for the main thread that first closes the dialog and then, only while the fragment is
 * still attached to an activity, renders the team looked up from Strings.
 */
package unnamed;

import android.app.Dialog;

/** The line-up's main-thread step once its JSON is in (kind 3): close the dialog and show the home side. */
public final class UiUpdate implements Runnable {
    public final int kind;
    public final LineupFragment fragment;
    public final Dialog dialog;

    public UiUpdate(int kind, LineupFragment fragment, Dialog dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        if (fragment.getActivity() != null) {
            fragment.renderTeam(Strings.lookup(""));
        }
    }
}
