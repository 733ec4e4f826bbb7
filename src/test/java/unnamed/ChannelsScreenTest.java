/*
 * Drives the channel screens end to end under Robolectric. Each test opens the Frags activity, or
 * hosts a fragment in a plain FragmentActivity, with one string extra, and a MockWebServer
 * dispatcher serves the channel lists, HLS playlists and media bytes the screens fetch. Responses
 * come over a real socket, so waitFor polls a condition while advancing the main looper's clock
 * and real time together. The tests then check tabs, list items, which player (web view or Media3)
 * is shown, the loaded URLs, the requests the server recorded, the error text, and favourites kept
 * in PrefsStore.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;

import com.ixviren.tv.app.Ui.Activities.Frags;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The channel screens as the app opens them: Frags with the extras it reads (every hidden extra name is "",
 * so the one extra is the section type, title, source and category at once) and a source served here.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelsScreenTest {
    /**
     * A single server serves the whole test. The dispatcher builds its own URLs into the JSON
     * bodies at request time, after start has bound a port.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void serve() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Paths are matched exactly, including any query string. Anything unmatched falls
                // through to the 500 at the end.
                if (request.getPath().equals("/clip.m3u8")) {
                    // A one-segment VOD playlist. /seg0.ts has no handler, so the test that waits
                    // for it only needs the request to be recorded, not answered.
                    return new MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nseg0.ts\n#EXT-X-ENDLIST\n");
                }
                if (request.getPath().equals("/p2p.m3u8")) {
                    return new MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nseg0.mp3\n#EXT-X-ENDLIST\n");
                }
                if (request.getPath().equals("/seg0.mp3")) {
                    // ten seconds of silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz): 417 bytes each
                    byte[] frame = new byte[417];
                    frame[0] = (byte) 0xFF;
                    frame[1] = (byte) 0xFB;
                    frame[2] = (byte) 0x90;
                    frame[3] = (byte) 0x64;
                    Buffer audio = new Buffer();
                    // An MPEG-1 layer III frame holds 1152 samples, about 26.1 ms at 44.1 kHz. So
                    // 383 frames of 417 bytes (159,711 bytes) last about 10.0 s, matching the
                    // playlist's EXTINF.
                    for (int i = 0; i < 383; i++) {
                        audio.write(frame);
                    }
                    return new MockResponse().setBody(audio);
                }
                if (request.getPath().equals("/live")) {
                    // A live list whose one item points at /channels, so clicking it leads to a
                    // channel screen for that source.
                    return new MockResponse().setBody("[{\"\":\"" + server.url("/channels") + "\"}]");
                }
                if (request.getPath().equals("/channels")) {
                    // Two channels whose single entries are /one.m3u8 and /two.m3u8, the URLs the
                    // web player is checked against.
                    return new MockResponse().setBody("[{\"\":[{\"\":\"" + server.url("/one.m3u8") + "\"}]},"
                            + "{\"\":[{\"\":\"" + server.url("/two.m3u8") + "\"}]}]");
                }
                // Everything else, including /missing, fails with a 500.
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 250 times, about 5 s on both clocks. It returns without failing when time runs
     * out, so the asserts after each call catch a condition that never came true.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            // the clock moves on too, for the player's own looper
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives the server and network threads time to answer between polls.
            Thread.sleep(20);
        }
        // A last idle runs whatever the final poll left posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds Frags through setup with the string as its only extra and returns what Frags put in
     * its container. The cast throws if that is some other fragment.
     */
    private static ChannelsFragment open(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Frags.class).putExtra("", extra);
        Frags frags = Robolectric.buildActivity(Frags.class, intent).setup().get();
        return (ChannelsFragment) frags.getSupportFragmentManager().findFragmentById(com.ixviren.tv.app.R.id.frags_container);
    }

    /**
     * Hosts any fragment in a bare FragmentActivity carrying the same extra. The commit is
     * immediate, so the fragment's views exist on return.
     */
    private static <T extends Fragment> T host(T fragment, String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("", extra);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * The list is measured and laid out at phone size first. Without that, no view holder exists
     * for the position and the row lookup throws.
     */
    private static void click(RecyclerView list, int position, boolean longClick) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        if (longClick) {
            row.performLongClick();
        } else {
            row.performClick();
        }
        // Runs the work the click posted before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void servedSourceFillsTabAndListAndPlaysFirstChannelInWebPlayer() throws Exception {
        ChannelsFragment channels = open(server.url("/channels").toString());
        // A set adapter is taken as the sign that the source was fetched and parsed.
        waitFor(() -> channels.channelList.getAdapter() != null);

        // the list's items carry the key "", so ObfuscatedDispatcher 19 wraps them in one tab of inline channels
        assertEquals(1, channels.sectionTabs.getTabCount());
        RecyclerView list = channels.channelList;
        assertEquals(2, list.getAdapter().getItemCount());
        // with every option name "", the channel's options never name a native stream: it goes to the web player
        assertEquals(View.VISIBLE, channels.webPlayer.getVisibility());
        assertEquals(View.GONE, channels.localPlayerView.getVisibility());
        assertEquals(server.url("/one.m3u8").toString(), shadowOf(channels.webPlayer).getLastLoadedUrl());
        // A channel played in the web view never creates a Media3 player.
        assertNull(channels.exoPlayer);

        // a click on the second channel plays it the same way
        click(list, 1, false);
        // The row click loads the second channel's URL into the same web view.
        assertEquals(server.url("/two.m3u8").toString(), shadowOf(channels.webPlayer).getLastLoadedUrl());
    }

    @Test
    public void resolvedStreamGoesToMedia3PlayerWhichFetchesItHereOnlyWithHeadersOfItsOwn() throws Exception {
        // the door the keyed URL, scraper and resolver paths end in (RequestCallback, FragmentCallback 5)
        ChannelsFragment channels = open(server.url("/channels").toString());
        waitFor(() -> channels.channelList.getAdapter() != null);
        ChannelRequest resolved = new ChannelRequest(15);
        // Points the resolved request at the one-segment playlist served above.
        resolved.url = server.url("/clip.m3u8").toString();

        // without headers the channel's options stay: its text split at "" gives one-letter header pairs, and
        // ":" (of "http:") is no header name: the player stops with a source error, shown as its error code
        channels.onRequest(resolved);
        // onRequest creates the Media3 player and attaches it to the local view right away, before
        // anything is fetched.
        assertTrue(channels.exoPlayer != null && channels.localPlayerView.getPlayer() == channels.exoPlayer);
        waitFor(() -> channels.errorText.getText().length() > 0);
        assertTrue(channels.params.containsKey(":"));
        assertEquals("ERROR_CODE_IO_UNSPECIFIED", channels.errorText.getText().toString());

        // with headers of its own (as the scraper's answer brings) the stream and its segment are fetched here
        resolved.headers = new HashMap<>();
        channels.onRequest(resolved);
        List<String> paths = new ArrayList<>();
        // Each poll drains every recorded request, including those from the list load. Waiting
        // ends once the segment was asked for, even though /seg0.ts itself gets a 500.
        waitFor(() -> {
            RecordedRequest next;
            while ((next = server.takeRequest(1, TimeUnit.MILLISECONDS)) != null) {
                paths.add(next.getPath());
            }
            return paths.contains("/seg0.ts");
        });
        assertTrue(paths.toString(), paths.contains("/clip.m3u8") && paths.contains("/seg0.ts"));
        // The second request leaves the player set to start playing on its own.
        assertTrue(channels.exoPlayer.getPlayWhenReady());
    }

    @Test
    public void aChannelThatAsksForTheEngineReachesTheOriginThroughTheLocalProxy() throws Exception {
        ChannelsFragment channels = open(server.url("/channels").toString());
        waitFor(() -> channels.channelList.getAdapter() != null);
        ChannelRequest resolved = new ChannelRequest(15);
        resolved.url = server.url("/p2p.m3u8").toString();
        // the option that asks for the engine comes under its hidden name "" in the request's headers
        HashMap<String, String> headers = new HashMap<>();
        headers.put("", "1");
        resolved.headers = headers;
        channels.onRequest(resolved);
        // READY needs the MP3 segment fetched and parsed, so this waits for the whole path through
        // the proxy to work.
        waitFor(() -> channels.exoPlayer != null && channels.exoPlayer.getPlaybackState() == Player.STATE_READY);
        assertEquals(Player.STATE_READY, channels.exoPlayer.getPlaybackState());

        // The media item's URI must be the proxy's local address with the origin's path and a
        // manifest query, not the server's own URL.
        String played = channels.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(played, played.startsWith("http://" + PlayerFactory.proxy.getInetAddress().getHostAddress()
                + ":" + PlayerFactory.proxy.getLocalPort() + "/p2p.m3u8?manifest="));
        List<String> paths = new ArrayList<>();
        RecordedRequest next;
        while ((next = server.takeRequest(1, TimeUnit.MILLISECONDS)) != null) {
            // The screen's own fetch of /channels is skipped; every other request must have come
            // through the proxy.
            if (!next.getPath().equals("/channels")) {
                // the proxy's own client asks the origin, not the player
                assertTrue(next.getHeader("User-Agent"), next.getHeader("User-Agent").startsWith("okhttp/"));
                paths.add(next.getPath());
            }
        }
        assertTrue(paths.toString(), paths.contains("/p2p.m3u8") && paths.contains("/seg0.mp3"));
    }

    @Test
    public void scraperRequestStopsAtItsHiddenHeaderNameAndTheChannelShowsAsFailed() throws Exception {
        ChannelsFragment channels = open(server.url("/channels").toString());
        waitFor(() -> channels.channelList.getAdapter() != null);
        // Counted after the list load, so any request made for the page would raise it.
        int requests = server.getRequestCount();
        ChannelRequest page = new ChannelRequest(14);
        page.url = server.url("/page").toString();
        page.headers = new HashMap<>();
        // SwitchRunnable 19 sets a header named "" that OkHttp refuses: FailureTask, then FragmentCallback 7 with no URL
        new SwitchRunnable(page, "", new FragmentCallback(channels, 7), 19).run();
        waitFor(() -> channels.errorText.getVisibility() == View.VISIBLE);
        // The failure shows the channel_failed string, and the unchanged count proves nothing
        // reached the server.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.channel_failed), channels.errorText.getText().toString());
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void secondChannelScreenPlaysTheServedSourceTheSameWay() throws Exception {
        // Hosted directly rather than through Frags, yet expected to behave like the first screen.
        ChannelsFragment2 channels = host(new ChannelsFragment2(), server.url("/channels").toString());
        waitFor(() -> channels.channelList.getAdapter() != null);

        assertEquals(1, channels.sectionTabs.getTabCount());
        assertEquals(2, channels.channelList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, channels.webPlayer.getVisibility());
        assertEquals(View.GONE, channels.localPlayer.getVisibility());
        assertEquals(server.url("/one.m3u8").toString(), shadowOf(channels.webPlayer).getLastLoadedUrl());
        assertNull(channels.player);
    }

    @Test
    public void failedSourceLeavesTheChannelScreenLoadingAndTheLiveTabEmpty() throws Exception {
        // ObfuscatedDispatcher 19 has no body for a failed list: no tab, no list, no error text, the spinner stays
        ChannelsFragment channels = open(server.url("/missing").toString());
        // Waits only until /missing was asked for. The sleep and idle give the 500 time to be
        // handled before the checks.
        waitFor(() -> server.getRequestCount() > 0);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, channels.sectionTabs.getTabCount());
        assertNull(channels.channelList.getAdapter());
        assertEquals(View.VISIBLE, channels.progressBar.getVisibility());
        assertEquals(View.GONE, channels.errorText.getVisibility());

        // The live tab reads its source address from the default PrefsStore, so it is pointed at
        // /missing here.
        new PrefsStore(RuntimeEnvironment.getApplication()).putString("", server.url("/missing").toString());
        LiveTvFragment live = host(new LiveTvFragment(), "");
        // Unlike the channel screen, the live tab reacts to the failure by hiding its spinner and
        // showing its empty view.
        waitFor(() -> live.empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, live.progress.getVisibility());
        assertEquals(View.VISIBLE, live.empty.getVisibility());
    }

    @Test
    public void favouriteSavedByLongClickShowsInTheFavouritesTabReadUnderItsCategory() throws Exception {
        String source = server.url("/channels").toString();
        ChannelsFragment channels = open(source);
        waitFor(() -> channels.channelList.getAdapter() != null);
        // A long click on the first channel saves it as a favourite.
        click(channels.channelList, 0, true);
        // the category is the same "" extra as the source, so the favourite is kept under the source's address
        PrefsStore favourites = new PrefsStore(RuntimeEnvironment.getApplication(), "");
        String saved = favourites.getString(source, "");
        // The saved value is a serialized list, and AppUtils.toList finding one entry means
        // exactly one channel was stored.
        assertEquals(1, AppUtils.toList(saved).size());

        // the favourites screen (the extra "" is "") reads its category "": nothing there, its tab's empty list
        // is taken for a source, which fails to load
        ChannelsFragment none = open("");
        waitFor(() -> none.errorText.getVisibility() == View.VISIBLE);
        // The tab is still created even though its list failed to load.
        assertEquals(1, none.sectionTabs.getTabCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.channel_failed), none.errorText.getText().toString());

        // kept under the category it reads, the favourite shows in the tab with its mark, plays, and a long click takes it out
        favourites.putString("", saved);
        ChannelsFragment shown = open("");
        waitFor(() -> shown.channelList.getAdapter() != null);
        assertEquals(1, shown.channelList.getAdapter().getItemCount());
        click(shown.channelList, 0, false);
        assertEquals(server.url("/one.m3u8").toString(), shadowOf(shown.webPlayer).getLastLoadedUrl());
        assertEquals(View.VISIBLE, shown.channelList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.channel_favorite).getVisibility());
        // A long click in the favourites tab removes the entry from the list and from the store.
        click(shown.channelList, 0, true);
        assertEquals(0, shown.channelList.getAdapter().getItemCount());
        assertTrue(AppUtils.toList(favourites.getString("", "")).isEmpty());
    }

    @Test
    public void liveTvTabListsTheSourceAndOpensAChannelScreenThatPlays() throws Exception {
        // Points the live tab at the one-item list that leads to /channels.
        new PrefsStore(RuntimeEnvironment.getApplication()).putString("", server.url("/live").toString());
        LiveTvFragment live = host(new LiveTvFragment(), "");
        waitFor(() -> live.list.getAdapter() != null);
        assertEquals(1, live.list.getAdapter().getItemCount());
        assertEquals(View.GONE, live.empty.getVisibility());

        // CallbackDispatcher 2: an item with a value under "" opens Frags (AppUtils.openPlayer) with that value
        click(live.list, 0, false);
        // The click starts an activity, which Robolectric records instead of launching. The
        // recorded intent is checked and then used to build Frags for real.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Frags.class.getName(), next.getComponent().getClassName());
        assertEquals(server.url("/channels").toString(), next.getStringExtra(""));

        Frags frags = Robolectric.buildActivity(Frags.class, next).setup().get();
        ChannelsFragment channels = (ChannelsFragment) frags.getSupportFragmentManager().findFragmentById(R.id.frags_container);
        // The opened screen loads /channels from the extra it received, showing both channels and
        // playing the first.
        waitFor(() -> channels.channelList.getAdapter() != null);
        assertEquals(2, channels.channelList.getAdapter().getItemCount());
        assertEquals(server.url("/one.m3u8").toString(), shadowOf(channels.webPlayer).getLastLoadedUrl());
    }
}
