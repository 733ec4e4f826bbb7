/*
 * Drives the track selection dialog end to end under Robolectric with a real ExoPlayer. The test
 * fills the dialog's entries by hand with a two-track video group and a one-track audio group,
 * shows the dialog, finds one TrackSelectionView per type in the view tree and clicks rows as a
 * user would. OK must leave the player's parameters with an override on the second video track and
 * with audio turned off, and must call the dismiss listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.TrackSelectionView;

import com.ixviren.tv.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackSelectionDialogTest {

    /**
     * Every track is C.FORMAT_HANDLED; false and the all-false array mean no adaptive support and
     * nothing selected yet.
     */
    private static Tracks.Group group(Format... formats) {
        int[] support = new int[formats.length];
        java.util.Arrays.fill(support, C.FORMAT_HANDLED);
        return new Tracks.Group(new TrackGroup(formats), false, support, new boolean[formats.length]);
    }

    /**
     * List.of is immutable, so the group list is copied into an ArrayList; overrides start empty
     * in a mutable map.
     */
    private static TrackSelectionDialog.Entry entry(Tracks.Group group) {
        TrackSelectionDialog.Entry entry = new TrackSelectionDialog.Entry();
        entry.groups = new ArrayList<>(List.of(group));
        entry.overrides = new HashMap<>();
        return entry;
    }

    /**
     * Only visible CheckedTextView children count, so other children and hidden rows never shift
     * the row indexes the test clicks and reads.
     */
    private static List<CheckedTextView> rows(ViewGroup view) {
        List<CheckedTextView> rows = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof CheckedTextView && child.getVisibility() == View.VISIBLE) {
                rows.add((CheckedTextView) child);
            }
        }
        return rows;
    }

    /**
     * Searches depth-first in child order and does not look inside a match; the test takes the
     * first view found as video and the second as audio.
     */
    private static List<TrackSelectionView> views(View root) {
        List<TrackSelectionView> found = new ArrayList<>();
        if (root instanceof TrackSelectionView) {
            found.add((TrackSelectionView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void dialogListsTheTracksAndOkAppliesAPickedTrackAndATurnedOffType() {
        // setup runs the activity through create, start and resume, so its fragment manager can
        // show a dialog.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ExoPlayer player = new ExoPlayer.Builder(activity).build();
        Tracks.Group video = group(
                new Format.Builder().setId("hd").setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(1280).setHeight(720).build(),
                new Format.Builder().setId("sd").setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(640).setHeight(360).build());
        Tracks.Group audio = group(
                new Format.Builder().setId("en").setSampleMimeType(MimeTypes.AUDIO_AAC).setLanguage("en").build());

        TrackSelectionDialog dialog = new TrackSelectionDialog();
        TrackSelectionParameters before = player.getTrackSelectionParameters();
        // Built from the player's starting parameters and a TrackCallback on that same player,
        // whose parameters are read back below.
        dialog.selectionFactory = new TrackSelectionFactory(before, dialog, new TrackCallback(player, 10));
        boolean[] dismissed = {false};
        dialog.dismissListener = d -> dismissed[0] = true;
        dialog.entries.put(C.TRACK_TYPE_VIDEO, entry(video));
        dialog.selectedTypes.add(C.TRACK_TYPE_VIDEO);
        dialog.entries.put(C.TRACK_TYPE_AUDIO, entry(audio));
        dialog.selectedTypes.add(C.TRACK_TYPE_AUDIO);
        dialog.show(activity.getSupportFragmentManager(), null);
        // Lets the posted fragment transaction that shows the dialog run before the views are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog shown = (AlertDialog) dialog.getDialog();
        List<TrackSelectionView> views = views(shown.getWindow().getDecorView());
        assertEquals(2, views.size());
        // video: "None", "Auto" and the stream's two tracks
        List<CheckedTextView> videoRows = rows(views.get(0));
        assertEquals(4, videoRows.size());
        assertTrue(videoRows.get(2).getText().toString().contains("1280"));
        assertTrue(videoRows.get(3).getText().toString().contains("640"));

        // Row 3 is the second track, 640 × 360, which is index 1 in its group; hence the override
        // on track 1 below.
        videoRows.get(3).performClick();
        // Row 0 of the audio view is its None row, so audio is turned off rather than a track
        // being picked.
        rows(views.get(1)).get(0).performClick();
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TrackSelectionParameters after = player.getTrackSelectionParameters();
        assertEquals(new TrackSelectionOverride(video.getMediaTrackGroup(), 1), after.overrides.get(video.getMediaTrackGroup()));
        assertTrue(after.disabledTrackTypes.contains(C.TRACK_TYPE_AUDIO));
        // Picking a track keeps the video type enabled.
        assertFalse(after.disabledTrackTypes.contains(C.TRACK_TYPE_VIDEO));
        assertTrue(dismissed[0]);
        player.release();
    }
}
