/*
 * Drives the player screen end to end under Robolectric. AppUtils.openPlayer records an intent for
 * Frags, and a plain AppCompatActivity is built from that intent. A PlayerFragment added to it
 * then plays a short WAV served by MockWebServer. The setup registers a listener that raises the
 * played flag, and awaitPlayed polls that flag while idling the main looper, because playback
 * advances off the test thread. Each test presses the fragment's buttons and checks the player,
 * the view, the activity's started intents and the shared PlaybackHolder. Teardown releases
 * whatever player the fragment still holds and stops the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.ui.TrackSelectionView;

import com.ixviren.tv.app.R;
import com.ixviren.tv.app.Ui.Activities.Frags;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The player screen as AppUtils.openPlayer opens it: the section screen's intent (the stream's URL
 * under the hidden key "") hosts PlayerFragment, which plays a WAV stream served from this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    private MockWebServer server;
    private String url;
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private PlayerFragment fragment;
    /**
     * Only ever set, never cleared, by the listener's |= updates, so one sighting of playing or
     * ended is enough for awaitPlayed.
     */
    private boolean played;

    /** Ten seconds of 8 kHz mono 8-bit PCM. */
    private static byte[] wav() {
        // One byte per sample with one channel at 8 bits, so ten seconds at 8000 per second gives
        // samples = 80000.
        int rate = 8000, samples = rate * 10;
        // 44 bytes of standard RIFF/WAVE header followed by the sample bytes, which keep the zeros
        // allocate gives them: 80044 bytes in all.
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 80044 - 8 = 80036, hence 36 +
        // samples. The 16-byte fmt chunk holds format 1 (PCM), 1 channel, the rate, a byte rate
        // equal to the rate (1 channel times 1 byte), block align 1 and 8 bits, followed by the
        // data chunk's length.
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        return b.array();
    }

    @Before
    public void openPlayer() throws Exception {
        server = new MockWebServer();
        // Four identical responses are queued, so up to four requests the player makes for the
        // stream each get a full body.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(wav())).setHeader("Content-Type", "audio/wav"));
        }
        server.start();
        url = server.url("/live.wav").toString();
        HashMap<String, String> channel = new HashMap<>();
        channel.put("", url);
        AppCompatActivity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppUtils.openPlayer(list, channel, false);
        // openPlayer only records a started activity; building a fresh activity from that intent
        // gives the fragment the same extras a real launch would.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(Frags.class.getName(), opened.getComponent().getClassName());
        controller = Robolectric.buildActivity(AppCompatActivity.class, opened).setup();
        activity = controller.get();
        fragment = new PlayerFragment();
        // commitNow attaches the fragment synchronously, so fragment.player already exists when
        // the listener is added just below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                played |= isPlaying;
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // The end of the stream counts as played because isPlaying could turn on and off
                // again between two polls without the test seeing it.
                played |= state == Player.STATE_ENDED;
            }
        });
        // Runs whatever the setup posted to the main looper before any test body starts.
        idle();
    }

    @After
    public void close() throws Exception {
        // The close button nulls the player, so teardown releases only a player the fragment still
        // holds.
        if (fragment.player != null) {
            fragment.player.release();
        }
        server.shutdown();
    }

    private static void idle() {
        // Robolectric's main looper runs queued work only when idled; every wait on UI or player
        // callbacks goes through this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the player has played: playing, or at the end of the stream (the audio sink here takes
     * the samples as fast as they come, so a stream may go through in one step of the player).
     */
    private void awaitPlayed() throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds, before the assertion below fails.
        for (int i = 0; i < 500 && !played; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(played);
        assertNull(fragment.player.getPlayerError());
    }

    /**
     * Depth-first search that stops at a visible match without looking into its children. Only the
     * match's own visibility is checked, so views under an invisible parent are still found.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    @Test
    public void theStreamPlaysAndCloseReleasesItAndLeaves() throws Exception {
        assertEquals(url, fragment.currentUrl);
        assertSame(fragment.player, fragment.playerView.getPlayer());
        awaitPlayed();
        assertTrue(fragment.player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_AUDIO));
        assertEquals(C.TRACK_TYPE_AUDIO, fragment.player.getCurrentTracks().getGroups().get(0).getType());
        // The first request the server recorded is the player's fetch of the stream's path.
        assertEquals("/live.wav", server.takeRequest().getPath());

        fragment.closeButton.performClick();
        assertNull(fragment.player);
        assertNull(fragment.playerView.getPlayer());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void trackDialogListsTheStreamsTrackAndTurningItOffApplies() throws Exception {
        awaitPlayed();

        fragment.tracksButton.performClick();
        // A second press while the dialog is up must be absorbed by the fragment's
        // isShowingTrackSelectionDialog flag.
        fragment.tracksButton.performClick();
        // The dialog fragment is added through a transaction, so it exists only after the looper
        // has run.
        idle();
        List<TrackSelectionDialog> dialogs = new ArrayList<>();
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            if (shown instanceof TrackSelectionDialog) {
                dialogs.add((TrackSelectionDialog) shown);
            }
        }
        assertEquals("a second click while it is open opens no second dialog", 1, dialogs.size());
        AlertDialog dialog = (AlertDialog) dialogs.get(0).getDialog();
        View content = dialog.getWindow().getDecorView();
        List<TrackSelectionView> types = find(content, TrackSelectionView.class);
        // A single TrackSelectionView because the stream carries only one track type, audio,
        // labelled with the track_audio string.
        assertEquals(1, types.size());
        assertTrue(find(content, TextView.class).stream()
                .anyMatch(t -> t.getText().toString().equals(activity.getString(R.string.track_audio))));
        // "None", "Auto" and the stream's one audio track
        List<CheckedTextView> rows = find(types.get(0), CheckedTextView.class);
        assertEquals(3, rows.size());

        // Choosing the first row and confirming must put audio into the player's disabled track
        // types.
        rows.get(0).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(fragment.player.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_AUDIO));
        // The parameters change at once, but the current tracks follow only after the player
        // re-selects, so this polls up to 100 rounds of 20 ms.
        for (int i = 0; i < 100 && fragment.player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_AUDIO); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(fragment.player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_AUDIO));
        assertFalse("closing the dialog lets it open again", fragment.isShowingTrackSelectionDialog);
    }

    @Test
    public void fullScreenAndResizeButtonsCycleThePlayersState() {
        // The fullscreen button toggles between two requested orientations, and the second press
        // restores the starting value.
        assertEquals(-1, activity.getRequestedOrientation());
        fragment.fullscreenButton.performClick();
        assertEquals(6, activity.getRequestedOrientation());
        fragment.fullscreenButton.performClick();
        assertEquals(-1, activity.getRequestedOrientation());

        // Expected resize mode after each press: starting from 0, the button steps 1, 2, 3, 4 and
        // wraps back to 0 on the fifth press.
        int[] modes = {1, 2, 3, 4, 0};
        assertEquals(0, fragment.playerView.getResizeMode());
        for (int mode : modes) {
            fragment.ratioButton.performClick();
            assertEquals(mode, fragment.playerView.getResizeMode());
        }
    }

    @Test
    public void floatingPlayerAsksForTheOverlayPermissionAndWithItHandsThePlayerOn() {
        // Robolectric reports no overlay permission by default, so the first press opens the
        // system settings page for this package and leaves the screen and player in place.
        fragment.pipButton.performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + activity.getPackageName(), asked.getDataString());
        assertFalse(activity.isFinishing());
        assertNotNull(fragment.player);

        // With the permission granted, the same press moves the live player and its URL into
        // PlaybackHolder and finishes the activity.
        ShadowSettings.setCanDrawOverlays(true);
        Player playing = fragment.player;
        fragment.pipButton.performClick();
        assertSame(playing, PlaybackHolder.getInstance().player);
        assertEquals(url, PlaybackHolder.getInstance().currentUrl);
        assertTrue(activity.isFinishing());
        // Destroying the activity must not release the handed-on player: the fragment still
        // references the same instance, and playWhenReady stays on.
        controller.pause().stop().destroy();
        assertSame("leaving the screen keeps the floating player", playing, fragment.player);
        assertTrue(fragment.player.getPlayWhenReady());
        // getInstance returns state shared across tests, so the holder's reference is cleared
        // here; teardown still releases the player through fragment.player.
        PlaybackHolder.getInstance().player = null;
    }

    @Test
    public void aTabsOrASearchsPickOpensThePlayerAndAPreferredPlayerAppThatIsMissingIsNamed() {
        HashMap<String, String> channel = new HashMap<>();
        channel.put("", url);
        HostFragment tab = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(tab, null).commitNow();
        // The tab's CallbackDispatcher hands the picked channel on, which must start Frags with
        // the channel's URL, as openPlayer would.
        new CallbackDispatcher(tab, 2).onResult(0, channel);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Frags.class.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra(""));

        AppCompatActivity search = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With the true flag the player opens at once, but the calling activity finishes only
        // after a delay on the main looper.
        AppUtils.openPlayer(search, channel, true);
        assertEquals(url, shadowOf(search).getNextStartedActivity().getStringExtra(""));
        assertFalse(search.isFinishing());
        // Advancing the looper clock by 50 ms runs that delayed finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue("a search's one result closes the search once the player opens", search.isFinishing());

        new PrefsStore(activity).putString("", "true");
        // With this preference stored as "true", openPlayer starts no activity and shows a dialog
        // carrying the important_player message instead.
        AppUtils.openPlayer(activity, channel, false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        android.app.Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.important_player),
                ((TextView) message.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void castWithNoCastAppOpensTheStorePageAndWithOneHandsItTheStream() {
        fragment.casterButton.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // the store's action and page address are hidden strings: "" at run time
        assertEquals("", store.getAction());
        assertEquals("", store.getDataString());
        // No package is set on this intent, so the system rather than a named app resolves it.
        assertNull(store.getPackage());

        // The second cast button takes the same path while no cast app is installed.
        fragment.caster2Button.performClick();
        assertEquals("", shadowOf(activity).getNextStartedActivity().getAction());

        PackageInfo castApp = new PackageInfo();
        castApp.packageName = "";
        // Once a package with the name the fragment checks is installed, the cast button addresses
        // that app directly and passes the stream URL as the intent's data.
        shadowOf(activity.getPackageManager()).installPackage(castApp);
        fragment.casterButton.performClick();
        Intent handed = shadowOf(activity).getNextStartedActivity();
        assertEquals("", handed.getPackage());
        assertEquals(url, handed.getDataString());
    }
}
