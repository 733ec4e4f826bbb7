/*
 * Drives the browse screens: the Movies tab inside Main, and ListFragment, SearchFragment and
 * CategoryFragment each hosted in a bare FragmentActivity. The helpers make the order of calls
 * matter: results are fed in by running ResolveTask 18 directly with a SearchResultBuilder whose
 * listener is the screen, await drains the main looper until a loading flag clears, and titles
 * lays out a grid to read its child views. Started activities are read from Robolectric's record
 * rather than launched. The request count on the MockWebServer shows which steps actually fetched
 * anything.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.ixviren.tv.app.R;
import com.ixviren.tv.app.Ui.Activities.Frags;
import com.ixviren.tv.app.Ui.Activities.Main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Movies tab, the list, search and category screens, with pages and JSON served from this machine. */
@RunWith(RobolectricTestRunner.class)
public class BrowseScreensTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * One result entry in the raw map form that ResolveTask is handed; the screens read an item's
     * text from its single entry, as titles and the started intents show.
     */
    private static HashMap item(String value) {
        HashMap map = new HashMap();
        map.put("", value);
        return map;
    }

    /** Runs posted work until the condition holds (workers answer on the main looper); at most five seconds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms make the five seconds; the final assertion fails the test instead of
        // letting it go on with a stale screen.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The fragment hosted in a resumed activity whose intent carries the extra "" (null: none). */
    private static <T extends Fragment> T host(T fragment, String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class);
        if (extra != null) {
            intent.putExtra("", extra);
        }
        // Resumed, so the fragment added below goes straight through to onResume.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).create().start().resume().get();
        // commitNow adds the fragment synchronously; the idle that follows runs whatever its
        // start-up posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static List<String> titles(RecyclerView grid) {
        // RecyclerView makes child views only during layout, so the grid is measured exactly at
        // 1080 × 1920 and laid out; only items that fit on screen are read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void theMoviesTabTakesItsStoredSourceToTheEmptyPath() throws Exception {
        // Main's Movies tab reads its source from the preferences under ""; the list task cuts the address at its
        // hidden options marker (""), so the page it scrapes is "" and the tab takes the empty path.
        // (the tab comes from the intent: without it, Main reads the same "" preference as a film to resume
        // and its dialog inflates through getSystemService(""))
        new PrefsStore(RuntimeEnvironment.getApplication()).putString("", server.url("/movies").toString());
        // The extra picks the tab by its menu id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main.class).putExtra("", R.id.movies);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()); // as Splash does before Main
        // (not resumed: with a value under "" Main starts OneSignal, whose resume hook needs androidx.sqlite's
        // framework helper, which is not on the class path)
        Main main = Robolectric.buildActivity(Main.class, intent).create().start().get();
        shadowOf(Looper.getMainLooper()).idle();
        MoviesFragment movies = (MoviesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
        // url keeps the full stored address, including the part that the list task cuts off.
        assertEquals(server.url("/movies").toString(), movies.url);
        await(() -> !movies.isLoading);
        assertEquals(View.VISIBLE, movies.emptyView.getVisibility());
        assertEquals(View.GONE, movies.loadingView.getVisibility());
        assertTrue(movies.items.isEmpty());
    }

    @Test
    public void pagesHandedToTheListFillTheGridPageOnAndOpenAnItem() throws Exception {
        // The extra becomes the list's address.
        ListFragment list = host(new ListFragment(), server.url("/films").toString());
        await(() -> !list.isLoading);
        // the list task cut the address at its hidden options marker: nothing was asked, the empty text shows
        assertEquals(0, server.getRequestCount());
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        // a scraped page reaches the grid as the list task hands it on: ResolveTask 18 to the list's listener
        SearchResultBuilder builder = new SearchResultBuilder(0);
        // The listener is the list itself, with true as its second argument for this first
        // hand-off.
        builder.listener = new FragmentResultListener(list, true, 0);
        String next = server.url("/films?page=2").toString();
        builder.nextUrl = next;
        // run is called on the test thread, so the grid holds the items as soon as it returns.
        new ResolveTask(18, builder, new ArrayList(Arrays.asList(item("Dune"), item("Heat")))).run();
        assertEquals(Arrays.asList("Dune", "Heat"), titles(list.list));
        assertEquals(View.GONE, list.emptyView.getVisibility());

        // the grid's end shows, so the list pages on: the list task is asked for the next address, which its
        // marker cuts like the first; its empty page adds nothing and leaves no next page
        assertTrue(list.isLoading);
        // resultKey holds the address of the page being asked for.
        assertEquals(next, list.resultKey);
        assertEquals(View.VISIBLE, list.loadingView.getVisibility());
        await(() -> !list.isLoading);
        // After the empty page, no next address is left.
        assertEquals("", list.resultKey);
        assertEquals(0, server.getRequestCount());

        // a next page handed on is appended; a page already shown is not appended again
        builder.listener = new FragmentResultListener(list, false, 0);
        builder.nextUrl = "";
        new ResolveTask(18, builder, new ArrayList(Arrays.asList(item("Up"), item("Jaws")))).run();
        // The same page is handed on twice, and the grid still ends with 2 + 2 = 4 titles, not 6.
        new ResolveTask(18, builder, new ArrayList(Arrays.asList(item("Up"), item("Jaws")))).run();
        assertEquals(Arrays.asList("Dune", "Heat", "Up", "Jaws"), titles(list.list));
        assertEquals(View.GONE, list.loadingView.getVisibility());

        // a click on an item opens its page in the section screen; the search button opens the search there
        list.list.getChildAt(1).performClick();
        Intent opened = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(Frags.class.getName(), opened.getComponent().getClassName());
        assertEquals("Heat", opened.getStringExtra(""));
        list.requireView().findViewById(R.id.list_search).performClick();
        // The search button passes the list's own address on.
        assertEquals(server.url("/films").toString(),
                shadowOf(list.requireActivity()).getNextStartedActivity().getStringExtra(""));

        // a page of one item (the scraper's wrapper of the player's list) goes to the player's section screen
        new ResolveTask(18, builder, new ArrayList(Arrays.asList(item("[{\"\":\"http://play/1\"}]")))).run();
        Intent player = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(Frags.class.getName(), player.getComponent().getClassName());
        assertEquals("[{\"\":\"http://play/1\"}]", player.getStringExtra(""));
        // The one-item page went to the player, so the list still holds four items.
        assertEquals(4, list.items.size());
    }

    @Test
    public void aSearchAsksTheSourceAndShowsTheItemsItIsHanded() throws Exception {
        // %s marks where the term goes: "dune" gives /find?q=dune.
        String address = server.url("/find").toString() + "?q=%s";
        SearchFragment search = host(new SearchFragment(), address);
        // the mode reads the address's hidden key too, so it is not the JSON mode: the scraped search page
        // (SwitchRunnable 11) is fetched with the term; jsoup rejects its "" selectors, the fallback's "" pattern
        // has no group, and the search ends on the empty text
        server.enqueue(new MockResponse().setBody("<a title='Dune' href='/dune'>Dune</a>"));
        search.input.setText("dune");
        // IME_ACTION_SEARCH starts the search as the keyboard's search key would.
        search.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> !search.loading);
        assertEquals("/find?q=dune", server.takeRequest().getPath());
        assertEquals(View.VISIBLE, search.emptyView.getVisibility());

        // the JSON search API (TaskDispatcher 1; a mode the one hidden key cannot give with an address): its
        // fetch (TaggedHolder.fetchUrl) takes every address for its hidden https prefix, so a plain connection
        // fails its cast and nothing is asked; the failed search ends on the empty text
        search.mode = "";
        search.search("dune");
        await(() -> !search.loading);
        // Still one request: the count is that of the scraped search above.
        assertEquals(1, server.getRequestCount());
        assertEquals(View.VISIBLE, search.emptyView.getVisibility());
        assertEquals(View.GONE, search.loadingView.getVisibility());

        // found items reach the grid as both routes hand them on (ResolveTask 18 to the builder's listener)
        SearchResultBuilder builder = new SearchResultBuilder(0);
        // Here the fragment itself is the listener.
        builder.listener = search;
        new ResolveTask(18, builder, new ArrayList(Arrays.asList(item("Dune"), item("Dune 2")))).run();
        assertEquals(Arrays.asList("Dune", "Dune 2"), titles(search.resultsList));
        assertEquals(View.GONE, search.emptyView.getVisibility());
        search.resultsList.getChildAt(0).performClick();
        assertEquals("Dune", shadowOf(search.requireActivity()).getNextStartedActivity().getStringExtra(""));

        // a result of one item goes to the player instead of the grid
        new ResolveTask(18, builder, new ArrayList(Arrays.asList(item("http://play/2")))).run();
        // Unlike a grid item, the single item goes to the player straight away, with its value as
        // the extra.
        assertEquals("http://play/2", shadowOf(search.requireActivity()).getNextStartedActivity().getStringExtra(""));
        // The earlier two results stay, because the single item is not added.
        assertEquals(2, search.results.size());
    }

    @Test
    public void theCategoryStripChoosesTheFirstAndStopsWhereItInflatesThroughAHiddenService() throws Exception {
        String first = server.url("/cat/a").toString();
        CategoryFragment categories = host(new CategoryFragment(),
                "[{\"\":\"" + first + "\"},{\"\":\"#336699\"}]");
        // the first category is chosen at the start: its grid shows below the strip
        ListFragment shown = (ListFragment) categories.getChildFragmentManager().findFragmentById(R.id.category_content);
        // The first category's address becomes the url of the child ListFragment.
        assertEquals(first, shown.url);

        // the strip's cards are inflated through getSystemService(""), which is null: its layout pass throws
        try {
            // measure(0, 0) asks for an unspecified size both ways; creating the card views is
            // what fails.
            categories.strip.measure(0, 0);
            categories.strip.layout(0, 0, 1080, 200);
            fail("the strip laid out its cards");
        } catch (NullPointerException expected) {
            // findFrame names the first CategoryAdapter frame, so the failure is placed in
            // onCreateViewHolder and nowhere else.
            assertEquals("onCreateViewHolder", findFrame(expected));
        }

        // the card a bind would get: the chosen one is marked; every entry is read under "", so a category whose
        // value is no colour leaves its badge uncoloured, and its bind still marks it and takes its click
        CategoryAdapter adapter = categories.adapter;
        // The holders are built by hand, since the adapter's own creation path throws; every view
        // field is set, as a bind reads them.
        CategoryViewHolder[] cards = new CategoryViewHolder[2];
        for (int i = 0; i < 2; i++) {
            View view = LayoutInflater.from(categories.requireContext()).inflate(R.layout.custom_cats, null);
            cards[i] = new CategoryViewHolder(view);
            cards[i].cat_parent = view.findViewById(R.id.cat_parent);
            cards[i].cat_name = view.findViewById(R.id.cat_name);
            cards[i].logo_text = view.findViewById(R.id.logo_text);
            cards[i].cat_logo = view.findViewById(R.id.cat_logo);
        }
        // selectedPosition is set before each bind, so the card being bound is the chosen one.
        adapter.selectedPosition = 1;
        adapter.onBindViewHolder(cards[1], 1);
        // The chosen card's background is a GradientDrawable filled with the mellow colour.
        assertEquals(categories.getResources().getColor(R.color.mellow, null),
                ((GradientDrawable) cards[1].cat_parent.getBackground()).getColor().getDefaultColor());
        // The badge shows the entry's raw text.
        assertEquals("#336699", cards[1].logo_text.getText().toString());
        adapter.selectedPosition = 0;
        adapter.onBindViewHolder(cards[0], 0);
        assertEquals(categories.getResources().getColor(R.color.mellow, null),
                ((GradientDrawable) cards[0].cat_parent.getBackground()).getColor().getDefaultColor());
        // The card for the address entry takes clicks as well.
        assertTrue(cards[0].cat_parent.hasOnClickListeners());
    }

    private static String findFrame(Throwable error) {
        for (StackTraceElement frame : error.getStackTrace()) {
            if (frame.getClassName().equals(CategoryAdapter.class.getName())) {
                return frame.getMethodName();
            }
        }
        // null when no CategoryAdapter frame exists, which makes the assertion above fail.
        return null;
    }
}
