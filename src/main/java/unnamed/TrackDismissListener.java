/*
 * Tied to the player screen's flag that guards against opening a second track dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** When the player's track dialog closes, the player screen may open it again. */
public final class TrackDismissListener implements DialogInterface.OnDismissListener {
    public final PlayerFragment fragment;
    public final int kind;

    public TrackDismissListener(PlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the flag on any close, whether by OK, cancel or back, lets the screen show the
        // dialog again.
        fragment.isShowingTrackSelectionDialog = false;
    }
}
