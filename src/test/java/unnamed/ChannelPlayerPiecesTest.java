/*
 * Tests the small pieces the channel player is built from, each against a fresh MockWebServer that
 * is started before and shut down after every test. HTTP data sources are opened through the read
 * helper, and the recorded request shows which headers, host and path actually reached the server.
 * The pure helpers are called directly: DRM creation per scheme, stream type detection from the
 * URL, and decoding of a Base64 XOR-keyed URL. The last test drives the playback listener by hand
 * and watches the error view and both callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The channel player's pieces: its HTTP sources, DRM, forced stream type, keyed URLs and its listener. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPlayerPiecesTest {
    private MockWebServer server;

    @Before
    public void start() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Opens the source on a spec holding only the URL and reads the whole body as UTF-8. The
     * source is closed even when open or read throws, so a failed test doesn't leave a connection
     * to the server open.
     */
    private static String read(DataSource source, String url) throws Exception {
        try {
            source.open(new DataSpec(Uri.parse(url)));
            return new String(DataSourceUtil.readToEnd(source), StandardCharsets.UTF_8);
        } finally {
            source.close();
        }
    }

    @Test
    public void channelSourceSendsTheChannelsUserAgentAndHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("#EXTM3U"));
        DefaultConfig config = new DefaultConfig(0);
        // The user agent and the one property set here must both appear on the recorded request,
        // so the source built from this config has to copy them into its headers.
        config.userAgent = "channel-agent";
        config.properties.set(Collections.singletonMap("X-Token", "t1"));

        assertEquals("#EXTM3U", read(config.createDataSource(), server.url("/live.m3u8").toString()));
        RecordedRequest request = server.takeRequest();
        assertEquals("channel-agent", request.getHeader("User-Agent"));
        assertEquals("t1", request.getHeader("X-Token"));
    }

    @Test
    public void hostListSwapsTheFirstMatchingHostOnly() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        HeaderSourceFactory factory = new HeaderSourceFactory();
        // Each primary entry pairs with the secondary entry at the same index. The URL's host is
        // mirror-a, at index 1, which maps to the server's host and port. The "never" entries name
        // no reachable host, so picking the wrong index would make the read fail.
        factory.primaryList = new String[] {"", "mirror-a", "mirror-b"};
        factory.secondaryList = new String[] {"never", server.getHostName() + ":" + server.getPort(), "never"};

        assertEquals("ok", read(factory.createDataSource(), "http://mirror-a/path/mirror-b.ts"));
        // The path still ends in mirror-b.ts, so only the host was swapped, not every text that
        // matches a list entry.
        assertEquals("/path/mirror-b.ts", server.takeRequest().getPath());
        // A host that is in neither list comes back unchanged.
        assertEquals("http://other/x", factory.rewrite("http://other/x"));
    }

    @Test
    public void drmOnlyForASchemeThatNamesADrmSystem() {
        DataSource.Factory factory = new DefaultConfig(0);
        assertNotNull(DrmUtils.createDrm(server.url("/licence").toString(), "widevine", factory));
        assertNotNull(DrmUtils.createDrm(server.url("/licence").toString(), "clearkey", factory));
        // Widevine and ClearKey each give a DRM object, while a scheme that names no DRM system
        // gives null.
        assertNull(DrmUtils.createDrm(server.url("/licence").toString(), "none", factory));
    }

    @Test
    public void forcedTypeIsTheUrlsOwnElseHls() {
        assertEquals(MimeTypes.APPLICATION_MPD, StreamTypes.detect("http://127.0.0.1/a/manifest.mpd"));
        assertEquals(MimeTypes.APPLICATION_M3U8, StreamTypes.detect("http://127.0.0.1/a/index.m3u8"));
        // A URL with neither a .mpd nor a .m3u8 ending still gets the HLS type as its fallback.
        assertEquals(MimeTypes.APPLICATION_M3U8, StreamTypes.detect("http://127.0.0.1/live/7"));
    }

    @Test
    public void keyedUrlIsTheTextXoredWithTheKey() {
        String url = "http://127.0.0.1:8080/live/9.m3u8";
        String key = "k3y";
        // Builds the expected text the same way the resolver must undo it. Each character is XORed
        // with the key character at i mod 3; for example, index 3 pairs with key index 0, 'k'. The
        // bytes are then Base64-encoded without line breaks.
        byte[] coded = new byte[url.length()];
        for (int i = 0; i < url.length(); i++) {
            coded[i] = (byte) (url.charAt(i) ^ key.charAt(i % key.length()));
        }
        String raw = Base64.encodeToString(coded, Base64.NO_WRAP);

        // With null as the first argument, the text and key alone give back the URL.
        assertEquals(url, ChannelResolver.resolve(null, raw, key));
        // Text that isn't valid Base64 yields an empty string instead of an exception.
        assertEquals("", ChannelResolver.resolve(null, "not*base64", key));
    }

    @Test
    public void listenerShowsAnErrorAndHidesItOnceReady() {
        TextView errorView = new TextView(RuntimeEnvironment.getApplication());
        List<Object> errors = new ArrayList<>();
        List<Object> states = new ArrayList<>();
        PlaybackHelper helper = new PlaybackHelper(null, errorView,
                new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        errors.add(result);
                    }
                },
                new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        states.add(result);
                    }
                });
        // Hidden at the start, so only the error callback can have made it visible.
        errorView.setVisibility(View.GONE);
        PlaybackException error = new PlaybackException("no stream", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS);

        helper.onPlayerError(error);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        // The error view is expected to show the error code's name, not the exception message.
        assertEquals("ERROR_CODE_IO_BAD_HTTP_STATUS", errorView.getText().toString());
        assertSame(error, errors.get(0));

        // Buffering alone leaves the error showing; only READY hides it. Both states reach the
        // second callback in the order they came.
        helper.onPlaybackStateChanged(Player.STATE_BUFFERING);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        helper.onPlaybackStateChanged(Player.STATE_READY);
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals(List.of(Player.STATE_BUFFERING, Player.STATE_READY), states);
    }
}
