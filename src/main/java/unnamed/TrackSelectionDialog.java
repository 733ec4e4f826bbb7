/*
 * Builds the track dialog from entries and selectedTypes, which must be filled before it is shown.
 * Each Entry also listens to its own view, so user changes update it as they happen. The OK
 * listener reads those entries afterwards, and any close tells dismissListener. hasTracks lets
 * callers skip the dialog when the player has nothing to offer.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.TrackSelectionView;

import com.google.common.collect.ImmutableList;
import com.ixviren.tv.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The player's track dialog: for each track type the player has (video, audio, text) a titled
 * {@link TrackSelectionView} over that type's groups. OK hands the choice to {@link #selectionFactory};
 * closing the dialog tells {@link #dismissListener}.
 */
public final class TrackSelectionDialog extends DialogFragment {
    /** The track types the dialog offers, in the order they are shown. */
    public static final ImmutableList<Integer> trackTypes =
            ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT);

    /** The entry of each shown track type. */
    public final SparseArray<Entry> entries = new SparseArray<>();
    /** The shown track types. */
    public final ArrayList<Integer> selectedTypes = new ArrayList<>();
    /**
     * This is passed to the OK button when the dialog is built, so it must be set before
     * onCreateDialog runs.
     */
    public DialogInterface.OnClickListener selectionFactory;
    /**
     * May be null, in which case a close tells no one.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /** Whether the player has tracks of a type the dialog offers. */
    public static boolean hasTracks(ExoPlayer player) {
        // A null player, or one without track access, has nothing to offer.
        if (player == null || !player.isCommandAvailable(Player.COMMAND_GET_TRACKS)) {
            return false;
        }
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            // Only video, audio and text groups count; a player with only a metadata group gives
            // false.
            if (trackTypes.contains(group.getType())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Sections appear in selectedTypes order. Every type listed there needs an entry, or
        // entry.groups throws.
        for (Integer type : selectedTypes) {
            Entry entry = entries.get(type);
            TextView title = new TextView(requireContext());
            title.setText(titleOf(type));
            list.addView(title);
            TrackSelectionView view = new TrackSelectionView(requireContext());
            view.setAllowAdaptiveSelections(true);
            // Adaptive choices are allowed, only one group per type can be overridden, and a
            // button to turn the type off is shown.
            view.setAllowMultipleOverrides(false);
            view.setShowDisableOption(true);
            // No comparator is given; the entry receives every change the user makes.
            view.init(entry.groups, entry.selected, entry.overrides, null, entry);
            list.addView(view);
        }
        // The sections are wrapped in a scroll view, since three of them may not fit on screen.
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        // Cancel has no listener, so nothing is applied, though the entries keep the user's
        // changes.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.track_selection_title)
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, selectionFactory)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal runs first, then the listener, for every kind of close.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Any type other than video or audio gets the text title.
     */
    private static int titleOf(int type) {
        if (type == C.TRACK_TYPE_VIDEO) {
            return R.string.track_video;
        } else if (type == C.TRACK_TYPE_AUDIO) {
            return R.string.track_audio;
        }
        return R.string.track_text;
    }

    /** One track type's groups, whether the type is turned off, and the chosen overrides. */
    public static final class Entry implements TrackSelectionView.TrackSelectionListener {
        public ArrayList<Tracks.Group> groups;
        public boolean selected;
        public HashMap<TrackGroup, TrackSelectionOverride> overrides;

        @Override
        public void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> newOverrides) {
            // selected holds whether the user turned the type off.
            selected = isDisabled;
            // The map is copied, so later changes to the passed map do not reach the entry.
            overrides = new HashMap<>(newOverrides);
        }
    }
}
