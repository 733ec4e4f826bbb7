/*
 * On OK, builds new parameters from the stored ones, one offered track type at a time, and hands
 * them to the callback. Everything other than the three types' disabled flags and overrides is
 * carried over unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

/**
 * The track dialog's OK: the player's parameters with, for each offered track type, the dialog's
 * turned-off state and its overrides in place of the old ones, handed to the callback.
 */
public final class TrackSelectionFactory implements DialogInterface.OnClickListener {
    public final TrackSelectionParameters parameters;
    public final TrackSelectionDialog dialog;
    public final TrackCallback callback;

    public TrackSelectionFactory(TrackSelectionParameters parameters, TrackSelectionDialog dialog, TrackCallback callback) {
        this.parameters = parameters;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        TrackSelectionParameters.Builder builder = parameters.buildUpon();
        // All three types are handled, even those not shown: a type with no entry is turned on and
        // loses its overrides.
        for (int i = 0; i < TrackSelectionDialog.trackTypes.size(); i++) {
            int type = TrackSelectionDialog.trackTypes.get(i);
            TrackSelectionDialog.Entry entry = dialog.entries.get(type);
            // Example: an audio entry with selected true and no overrides leaves audio disabled
            // with its overrides cleared.
            builder.setTrackTypeDisabled(type, entry != null && entry.selected);
            builder.clearOverridesOfType(type);
            if (entry != null) {
                // Every entry present must have non-null overrides; onTrackSelectionChanged sets
                // them.
                for (TrackSelectionOverride override : entry.overrides.values()) {
                    builder.addOverride(override);
                }
            }
        }
        // The callback receives one complete parameter set.
        callback.onTracksSelected(builder.build());
    }
}
