/*
 * Hands the dialog's chosen parameters to the player.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

/** Applies the track parameters chosen in the track dialog to the player. */
public final class TrackCallback {
    public final Player player;
    public final int kind;

    public TrackCallback(Player player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    public void onTracksSelected(TrackSelectionParameters parameters) {
        // This replaces the player's whole parameter set, so the caller must pass a complete set,
        // such as one built from the old parameters.
        player.setTrackSelectionParameters(parameters);
    }
}
