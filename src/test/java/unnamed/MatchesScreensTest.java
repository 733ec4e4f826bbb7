/*
 * Drives the match screens under Robolectric against a local MockWebServer. Each test checks a
 * screen's request path, what it shows after success or failure, and how far its parsing gets. A
 * test points the stored address format at the server, hosts a fragment in a bare
 * AppCompatActivity, and idles the main looper until the background work posts its result.
 * MatchDetailsFragment keeps its details and tab items in static fields, so setUp clears them
 * between tests. The line-up and standings screens are reached through the details screen's tabs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixviren.tv.app.R;
import com.ixviren.tv.app.Ui.Activities.Frags;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Matches screens with their data served from this machine. Every hidden key and selector is "" at
 * run time; each test shows what the code's own classes do with the data and where they stop.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchesScreensTest {
    /**
     * A new server for each test instance. It is started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // These fields are static and outlive a test, so a previous load would otherwise show
        // through here.
        MatchDetailsFragment.cachedDetails = null;
        MatchDetailsFragment.tabItems = null;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to five seconds, idling the main looper each round so posted callbacks run. The
     * short sleep gives background threads time to finish. The final assert turns a timeout into a
     * failure rather than a hang.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * setup() takes the activity to resumed, and commitNow attaches the fragment synchronously, so
     * its views exist when this returns.
     */
    private static AppCompatActivity host(Intent intent, Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * Writes the address format under the same preference key the screens read their address from.
     */
    private static void prefs(String url) {
        new PrefsStore(org.robolectric.RuntimeEnvironment.getApplication()).putString("", url);
    }

    /** The details screen as a match opens it (the match's JSON in the extra ""), its details served. */
    private MatchDetailsFragment details(long kickOff, MockResponse body) throws Exception {
        // The asserted request path shows that the kick-off time from the intent's JSON is
        // substituted into this format.
        prefs(server.url("/details/").toString() + "%s%s");
        server.enqueue(body);
        MatchDetailsFragment fragment = new MatchDetailsFragment();
        host(new Intent().putExtra("", "{\"\":\"" + kickOff + "\"}"), fragment);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/details/" + kickOff, request.getPath());
        // Waiting for the progress dialog to close marks the end of loading on both the success
        // path and the failure path.
        await(() -> !fragment.progressDialog.isShowing());
        return fragment;
    }

    /**
     * Returns the first attached fragment of the type, or null. Returning null lets await
     * conditions poll before the pager has attached the page.
     */
    private static <T extends Fragment> T page(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void matchesTabFetchesTheFixturesPageThenShowsRowsThatOpenTheMatch() throws Exception {
        prefs(server.url("/fixtures").toString() + "?lang=%s");
        server.enqueue(new MockResponse().setBody(
                "<div class='matches'><div class='match' id='7'><span class='home'>Ajax</span></div></div>"));
        MatchesFragment fragment = new MatchesFragment();
        AppCompatActivity activity = host(new Intent(), fragment);

        // the page is fetched in the stored language, but its selectors are "": jsoup refuses an empty
        // selector, so the scrape takes its failure path
        assertEquals("/fixtures?lang=", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The empty view becomes visible only once the scrape's failure result has been posted.
        await(() -> fragment.empty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.matches_failed), fragment.empty.getText().toString());
        // The failure path never sets an adapter.
        assertNull(fragment.list.getAdapter());

        // the rows a scrape hands over (CallbackTask 16): a match kicked off ten minutes ago reads as live
        HashMap match = new HashMap();
        match.put("", String.valueOf(System.currentTimeMillis() - 10 * 60 * 1000L));
        ArrayList rows = new ArrayList();
        rows.add(match);
        // Run directly on the test thread. Idling the looper afterwards delivers anything the task
        // posts to the main thread.
        new CallbackTask(fragment, rows, "", 16).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fragment.empty.getVisibility());
        // findViewByPosition gives null for a row not laid out, which the next assert would catch.
        View row = fragment.list.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        assertEquals(activity.getString(R.string.match_in_progress),
                ((TextView) row.findViewById(R.id.matchStatus)).getText().toString());

        // the row opens the section screen, the match's JSON last under the shared extra key ""
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Frags.class.getName(), started.getComponent().getClassName());
        // Compared as maps, so the key order in the JSON text does not matter.
        assertEquals(AppUtils.toMap(match), AppUtils.toMap(started.getStringExtra("")));
    }

    @Test
    public void matchDetailsShowTheTabsAndTheCountdownRunningOnTheClockThenTheTimePlayed() throws Exception {
        // Kick-off is 150 minutes ahead, that is 2 h 30 min, so the hours field reads 2.
        MatchDetailsFragment fragment = details(System.currentTimeMillis() + 150 * 60 * 1000L,
                new MockResponse().setBody("{\"\":{\"\":\"7\"}}"));

        // The parsed response body is cached on the class, where the line-up and standings screens
        // can read it.
        assertEquals("7", ((Map) MatchDetailsFragment.cachedDetails.get("")).get(""));
        assertEquals(View.VISIBLE, ((View) fragment.binding.timeRow).getVisibility());
        assertEquals("2", fragment.hoursText.getText().toString());
        TabLayout tabs = (TabLayout) fragment.binding.tabs;
        // Three tabs, with Line-up at index 1.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Line-up", tabs.getTabAt(1).getText().toString());

        // the ticker reads the kick-off time again each second (the "0" before a single digit is hidden)
        fragment.elapsedMs = System.currentTimeMillis() + (3 * 60 + 40) * 1000L;
        // idleFor moves the looper clock forward one second, so the one-second ticker runs exactly
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0", fragment.hoursText.getText().toString());
        assertEquals("3", fragment.minutesText.getText().toString());
        int seconds = Integer.parseInt(fragment.secondsText.getText().toString());
        assertTrue(seconds > 30 && seconds <= 40);
        assertEquals(3f, fragment.minutesProgress.progress, 0f);

        // once the kick-off is past, the time played is shown
        // (the hours' format is a hidden text, so the hours read "")
        fragment.elapsedMs = System.currentTimeMillis() - (5 * 60 + 20) * 1000L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("5", fragment.minutesText.getText().toString());
        assertEquals("", fragment.hoursText.getText().toString());
        assertEquals(1f, fragment.hoursProgress.progressMax, 0f);
    }

    @Test
    public void failedDetailsLoadClosesTheDialogAndShowsNoTabsNorCountdown() throws Exception {
        // A kick-off of -1 with a 500 response drives the load's failure path.
        MatchDetailsFragment fragment = details(-1, new MockResponse().setResponseCode(500));

        // After a failure the cache is left empty rather than null.
        assertTrue(MatchDetailsFragment.cachedDetails.isEmpty());
        assertEquals(View.GONE, ((View) fragment.binding.timeRow).getVisibility());
        assertEquals(0, ((TabLayout) fragment.binding.tabs).getTabCount());
        // Without details no pages are created, so the pager keeps no adapter.
        assertNull(((ViewPager2) fragment.binding.pager).getAdapter());
    }

    @Test
    public void lineupTabLoadsSwitchesSidesAndStopsAtThePlayersHiddenKey() throws Exception {
        MatchDetailsFragment details = details(System.currentTimeMillis() + 3600_000L,
                new MockResponse().setBody("{\"\":{\"\":\"7\"}}"));
        ((TabLayout) details.binding.tabs).getTabAt(1).select();
        AppCompatActivity activity = (AppCompatActivity) details.requireActivity();
        await(() -> page(activity, LineupFragment.class) != null
                && page(activity, LineupFragment.class).lineupJson != null);
        LineupFragment lineup = page(activity, LineupFragment.class);
        FrameLayout field = (FrameLayout) lineup.binding.extra;
        // its address is the hidden format "": nothing is fetched, no player is placed
        assertEquals("", lineup.lineupJson);
        assertEquals(0, field.getChildCount());

        TextView home = (TextView) lineup.binding.store;
        TextView away = (TextView) lineup.binding.owner;
        // The selected side's background uses color_bar. A click on the other side moves that
        // colour over and clears the first background to 0.
        int selected = activity.getColor(R.color.color_bar);
        assertEquals(selected, ((GradientDrawable) home.getBackground()).getColor().getDefaultColor());
        away.performClick();
        assertEquals(0, ((GradientDrawable) home.getBackground()).getColor().getDefaultColor());
        assertEquals(selected, ((GradientDrawable) away.getBackground()).getColor().getDefaultColor());

        // the line-up body (TaskDispatcher 24) given the served line-up: the side "" names the team key,
        // read as the formation too; a player's "" must be both an object and a slot number, so
        // the first player stops the placing
        server.enqueue(new MockResponse().setBody(
                "{\"\":{\"\":\"4-4-2\",\"4-4-2\":{\"D\":{\"5\":{\"\":{\"\":\"Name\"}}}}}}"));
        // TaskDispatcher runs on its own thread and is joined. The looper is then idled so the UI
        // updates it posted are applied.
        Dialog dialog = Strings.createProgressDialog(activity);
        Thread load = new Thread(new TaskDispatcher(lineup, server.url("/lineup").toString(), dialog, 24));
        load.start();
        load.join(5000);
        shadowOf(Looper.getMainLooper()).idle();
        // The formation label is set before the placing stops, and the path view ends up gone.
        assertEquals("4-4-2", ((TextView) lineup.binding.extraTwo).getText().toString());
        assertEquals(0, field.getChildCount());
        assertEquals(View.GONE, ((View) lineup.binding.path).getVisibility());
    }

    @Test
    public void aPickInThePlayerGivesTheLineupItsSideLabelsUntilReset() throws Exception {
        PlayerFragment player = new PlayerFragment();
        AppCompatActivity activity = host(new Intent(), player);
        HashMap pick = new HashMap();
        pick.put("", "Ajax");
        // CallbackDispatcher's default body: the player's pick opens Frags and keeps the item
        new CallbackDispatcher(player, 0).onResult(0, pick);
        assertEquals(Frags.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A non-null cache with an entry lets the new line-up page read its side labels.
        MatchDetailsFragment.cachedDetails = new HashMap();
        MatchDetailsFragment.cachedDetails.put("", "{}");
        LineupFragment lineup = new LineupFragment();
        host(new Intent(), lineup);
        // both side labels are read under the hidden key ""
        assertEquals("Ajax", ((TextView) lineup.binding.store).getText().toString());
        assertEquals("Ajax", ((TextView) lineup.binding.owner).getText().toString());

        // After reset the stored pick no longer applies, so a new line-up page shows empty labels.
        Defaults.reset();
        LineupFragment cleared = new LineupFragment();
        host(new Intent(), cleared);
        assertEquals("", ((TextView) cleared.binding.store).getText().toString());
        assertEquals("", ((TextView) cleared.binding.owner).getText().toString());
    }

    @Test
    public void lineupPlacesAPlayerBySlotAcrossItsLine() throws Exception {
        MatchDetailsFragment.cachedDetails = new HashMap();
        LineupFragment lineup = new LineupFragment();
        host(new Intent(), lineup);
        // Margins are set in dp, so each expected value is scaled by the screen density.
        float density = lineup.getResources().getDisplayMetrics().density;
        // Each case gives the two numbers passed to positionPlayer and the expected left margin in
        // dp. For example, (1, 1) gives 150, (2, 2) gives 220, (5, 5) gives 300 and (1, 6) gives
        // 0.
        int[][] cases = {{1, 1, 150}, {1, 2, 80}, {2, 2, 220}, {2, 3, 155}, {3, 4, 205}, {5, 5, 300}, {1, 6, 0}};
        for (int[] c : cases) {
            View player = new View(lineup.requireContext());
            lineup.positionPlayer(player, "D", c[0], c[1]);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) player.getLayoutParams();
            assertEquals((int) (c[2] * density), params.leftMargin);
            // the line names are hidden texts: every line sits at the top
            assertEquals(0, params.topMargin);
        }
    }

    @Test
    public void standingsTabLoadsThenShowsTheServedRowsInOrder() throws Exception {
        MatchDetailsFragment details = details(System.currentTimeMillis() + 3600_000L,
                new MockResponse().setBody("{\"\":{\"\":\"7\"}}"));
        ((TabLayout) details.binding.tabs).getTabAt(2).select();
        AppCompatActivity activity = (AppCompatActivity) details.requireActivity();
        await(() -> page(activity, RankFragment.class) != null
                && page(activity, RankFragment.class).binding.rows.getAdapter() != null);
        RankFragment rank = page(activity, RankFragment.class);
        // its address is the hidden format "": nothing is fetched, no rows
        assertEquals(0, rank.binding.rows.getAdapter().getItemCount());
        // Only the details request reached the server.
        assertEquals(1, server.getRequestCount());

        // the standings body (SwitchRunnable 9) given the served table: a group under "" and its teams in order
        server.enqueue(new MockResponse().setBody("{\"\":[{\"\":{"
                + "\"A\":{\"\":{\"\":\"Ajax\"}},\"B\":{\"\":{\"\":\"Benfica\"}},\"C\":{\"\":{\"\":\"Celtic\"}}}}]}"));
        Dialog dialog = Strings.createProgressDialog(activity);
        // The dialog is shown first, so waiting for it to close proves that SwitchRunnable
        // dismissed it.
        dialog.show();
        Thread load = new Thread(new SwitchRunnable(rank, server.url("/table").toString(), dialog, 9));
        load.start();
        load.join(5000);
        await(() -> !dialog.isShowing());
        RecyclerView rows = rank.binding.rows;
        // A fixed measure and layout make the RecyclerView create views for all three rows.
        // Without them findViewByPosition would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(3, rows.getAdapter().getItemCount());
        String[] teams = {"Ajax", "Benfica", "Celtic"};
        for (int i = 0; i < teams.length; i++) {
            View row = rows.getLayoutManager().findViewByPosition(i);
            // Each row's text is the team's JSON object as a string, in the order the table served
            // the teams.
            assertEquals("{\"\":\"" + teams[i] + "\"}", ((TextView) row.findViewById(R.id.rowTeamName)).getText().toString());
        }
    }
}
