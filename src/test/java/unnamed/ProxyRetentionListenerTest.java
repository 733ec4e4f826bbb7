/*
 * Exercises JsonLoader against a MockWebServer, and ProxyRetentionListener against the app's
 * shared preferences. load queues one response, starts a load into a Received callback, and idles
 * the main looper until results arrive or a toast shows, so each test sees the loader's final
 * outcome. The cases cover a JSON array under the key the loader reads, and the same list sent as
 * a JSON string, which is also kept in Preferences.current. They also cover failures that toast, a
 * body lacking the key that neither toasts nor delivers, and the boolean the listener stores on
 * success.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Joins src/test/java once ProxyRetentionListener (AppUtils, core) compiles in the build. */
@RunWith(RobolectricTestRunner.class)
public class ProxyRetentionListenerTest {
    private final MockWebServer server = new MockWebServer();

    /** The loader's callback: what reached it, under which key. */
    static final class Received implements ResultsListener {
        /**
         * Both stay null until onResults runs, which is how load and the tests tell that nothing
         * was delivered.
         */
        String key;
        List results;

        @Override
        public void onResults(String key, List results) {
            this.key = key;
            this.results = results;
        }
    }

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Loads the served body the way the settings screen does, until the list or a message arrives. */
    private Received load(MockResponse response) throws Exception {
        server.enqueue(response);
        Received received = new Received();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        new JsonLoader(activity).load(server.url("/servers").toString(), received, true);
        // Blocks until the server has received the request, so the polling below starts only after
        // the fetch is under way.
        server.takeRequest();
        // Up to 300 rounds of 10 ms, ending early on results or on the first toast, the two
        // outcomes the loader reports.
        for (int i = 0; i < 300 && received.results == null && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return received;
    }

    @Test
    public void serverListFromTheSourceReachesTheCallback() throws Exception {
        Received received = load(new MockResponse().setBody("{\"\": [\"10.0.0.1:8080\", \"10.0.0.2:3128\"]}"));

        assertEquals(Arrays.asList("10.0.0.1:8080", "10.0.0.2:3128"), received.results);
        // The key handed to the callback is the requested URL itself.
        assertEquals(server.url("/servers").toString(), received.key);
    }

    @Test
    public void listSentAsTextIsReadBackFromTheKeptValue() throws Exception {
        Received received = load(new MockResponse().setBody("{\"\": \"[\\\"10.0.0.3:80\\\"]\"}"));

        assertEquals(Arrays.asList("10.0.0.3:80"), received.results);
        // The raw string value, still in its JSON text form, is what Preferences.current holds.
        assertEquals("[\"10.0.0.3:80\"]", Preferences.current);
    }

    @Test
    public void failedOrUnreadableSourceIsToldToTheUserAndAMissingKeyIsSilent() throws Exception {
        assertNull(load(new MockResponse().setResponseCode(500)).results);
        assertEquals(1, ShadowToast.shownToastCount());

        ShadowToast.reset();
        assertNull(load(new MockResponse().setBody("[1, 2]")).results);
        assertEquals(1, ShadowToast.shownToastCount());

        ShadowToast.reset();
        // Valid JSON without the key the loader reads, so load polls its full 300 rounds; the
        // extra idle lets any late toast surface before the count is checked.
        Received received = load(new MockResponse().setBody("{\"servers\": [\"10.0.0.4:80\"]}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(received.results);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void retentionChoiceIsSavedInThePreferences() {
        Context context = RuntimeEnvironment.getApplication();

        // The flag passed to the constructor decides the stored value; the success payload here is
        // null.
        new ProxyRetentionListener(context, true).onSuccess(null);
        assertTrue(SharedPrefs.get(context).getBoolean("proxy_retention", false));

        new ProxyRetentionListener(context, false).onSuccess(null);
        // The default given to getBoolean is the opposite of the expected value, so the check
        // passes only if false was actually written.
        assertFalse(SharedPrefs.get(context).getBoolean("proxy_retention", true));
    }
}
