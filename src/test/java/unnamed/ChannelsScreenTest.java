package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.Ui.Activities.Frags;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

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
    private final MockWebServer server = new MockWebServer();

    @Before
    public void serve() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/channels")) {
                    return new MockResponse().setBody("[{\"\":[{\"\":\"" + server.url("/one.m3u8") + "\"}]},"
                            + "{\"\":[{\"\":\"" + server.url("/two.m3u8") + "\"}]}]");
                }
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ChannelsFragment open(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Frags.class).putExtra("", extra);
        Frags frags = Robolectric.buildActivity(Frags.class, intent).setup().get();
        return (ChannelsFragment) frags.getSupportFragmentManager().findFragmentById(com.ixviren.tv.app.R.id.frags_container);
    }

    @Test
    public void servedSourceFillsTabAndListAndPlaysFirstChannelInWebPlayer() throws Exception {
        ChannelsFragment channels = open(server.url("/channels").toString());
        waitFor(() -> channels.channelList.getAdapter() != null);

        // the list's items carry the key "", so ObfuscatedDispatcher 19 wraps them in one tab of inline channels
        assertEquals(1, channels.sectionTabs.getTabCount());
        RecyclerView list = channels.channelList;
        assertEquals(2, list.getAdapter().getItemCount());
        // with every option name "", the channel's options never name a native stream: it goes to the web player
        assertEquals(View.VISIBLE, channels.webPlayer.getVisibility());
        assertEquals(View.GONE, channels.localPlayerView.getVisibility());
        assertEquals(server.url("/one.m3u8").toString(), shadowOf(channels.webPlayer).getLastLoadedUrl());
        assertNull(channels.soup);

        // a click on the second channel plays it the same way
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.url("/two.m3u8").toString(), shadowOf(channels.webPlayer).getLastLoadedUrl());
    }
}
