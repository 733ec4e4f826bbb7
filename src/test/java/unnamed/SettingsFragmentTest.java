/*
 * Hosts SettingsFragment twice, in fresh FragmentActivity instances built from the same intent,
 * whose extra gives the address of a MockWebServer serving a two-entry list. open adds the
 * fragment and idles the main looper until the list view has two children, so the asserts run
 * after the fetch has completed. The first screen checks the rows, the gone progress view and the
 * unchecked retention switch, then turns the switch on. The second screen checks that the choice
 * outlived the destroyed screen and that the list was fetched again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The settings screen, hosted with the extras it reads (Frags' type extra always picks channels, GUIDE). */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Opens the screen on the server list's address and waits until the list shows. */
    private SettingsFragment open(ActivityController<FragmentActivity> controller) throws Exception {
        FragmentActivity host = controller.setup().get();
        SettingsFragment fragment = new SettingsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Up to 300 rounds of 10 ms, ending early once two rows are laid out.
        for (int i = 0; i < 300 && fragment.listView.getChildCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    @Test
    public void serverListFromTheSourceShowsAndTheRetentionChoiceOutlivesTheScreen() throws Exception {
        // A dispatcher rather than a queued response, so both screens' requests get the same body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"\": [\"10.0.0.1:8080\", \"10.0.0.2:3128\"]}");
            }
        });
        Intent intent = new Intent().putExtra("", server.url("/servers").toString());

        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class, intent);
        SettingsFragment fragment = open(first);
        assertEquals("10.0.0.1:8080", ((TextView) fragment.listView.getChildAt(0)).getText().toString());
        assertEquals("10.0.0.2:3128", ((TextView) fragment.listView.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, fragment.progressView.getVisibility());
        assertFalse(fragment.retention.isChecked());
        fragment.retention.performClick();
        // Runs anything the click posted before the first screen is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        first.pause().stop().destroy();

        SettingsFragment again = open(Robolectric.buildActivity(FragmentActivity.class, intent));
        assertTrue(again.retention.isChecked());
        assertEquals(2, again.listView.getChildCount());
        // Two requests in all: the second screen fetches the list again rather than reusing the
        // first screen's copy.
        assertEquals(2, server.getRequestCount());
    }
}
