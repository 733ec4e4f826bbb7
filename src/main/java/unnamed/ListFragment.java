/*
 * Keeps one items list shared with the grid's adapter. load scrapes a page on a new thread and
 * hands the results back through a FragmentResultListener that carries a refresh flag. reload
 * redraws the grid for replaced items and updateList for appended ones. The view must exist before
 * load, since load uses the loading and empty views. resultKey, when set, drives the next page on
 * scroll, and titles fill the tabs, whose selection loads their own page.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixviren.tv.app.R;
import com.ixviren.tv.app.Ui.Activities.Frags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A grid of the items a source page is scraped into (SearchResultBuilder through DispatchTask's list task),
 * paged on as it scrolls to its end; tabs when the source gives titles; a search button. A page of one
 * playable item goes straight to the player.
 */
public class ListFragment extends Fragment {
    /**
     * The same list object is given to the adapter, so changes to it show once the adapter is
     * notified.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Tab titles, each either a map or a plain value; showTabs adds one tab per entry in this
     * order, so a tab's position indexes its title.
     */
    public final ArrayList titles = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String url = "";
    public String type = "";
    /**
     * Address of the next page; while it is empty, scrolling to the end loads nothing more.
     */
    public String resultKey = "";
    public String selectedId = "";
    public String query = "";
    /**
     * Set by load before its worker starts; while true the scroll listener starts no other page,
     * so reaching the end once gives one request.
     */
    public boolean isLoading;
    public TabLayout tabLayout;
    public RecyclerView list;
    public View loadingView;
    public TextView emptyView;
    public ItemGridAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        tabLayout = root.findViewById(R.id.list_tabs);
        list = root.findViewById(R.id.list_items);
        loadingView = root.findViewById(R.id.list_loading);
        emptyView = root.findViewById(R.id.list_empty);
        root.findViewById(R.id.list_search).setOnClickListener(new MultiClickListener(this, 14));
        // GridLayoutManager rejects a span count below 1, so a width that fits no whole item still
        // gets one column: a computed 0 becomes 1.
        list.setLayoutManager(new GridLayoutManager(requireContext(),
                Math.max(1, AppUtils.computeColumnCount(requireActivity(), R.dimen.item_width))));
        adapter = new ItemGridAdapter(this, items);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // the next page comes when the last row shows
                if (!view.canScrollVertically(1) && !isLoading && !resultKey.isEmpty()) {
                    // With refresh false, this page's items are added to those already shown and
                    // do not replace them.
                    load(resultKey, false);
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tabs added for the items themselves have no title entry: their text is their page
                Object title = tab.getPosition() < titles.size() ? titles.get(tab.getPosition()) : tab.getText();
                // A map title gives its text under a fixed key, or empty when that key is absent;
                // any other title is used in its string form.
                String id = title instanceof Map ? AppUtils.getStringOr((Map) title, Strings.get(""), "") : String.valueOf(title);
                // The tab's text becomes the query and its id the address loaded, with refresh
                // true so its page replaces the grid.
                loadSelected(String.valueOf(tab.getText()), id, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A url or type set before the view exists is kept; otherwise each comes from the
        // activity's intent extras.
        if (url.isEmpty()) {
            url = sourceUrl();
        }
        if (type.isEmpty()) {
            type = extra(Strings.get(""));
        }
        // The first page loads every time a view is created, including when the view is created
        // again.
        refresh();
    }

    /** The address of the source: the section screen's extra. */
    public String sourceUrl() {
        return extra(Strings.get(""));
    }

    /**
     * A missing intent or extra gives an empty string, never null, so callers test with isEmpty.
     */
    public String extra(String name) {
        Intent intent = requireActivity().getIntent();
        String value = intent == null ? null : intent.getStringExtra(name);
        return value == null ? "" : value;
    }

    /** Loads the first page again, in place of the items. */
    public void refresh() {
        load(url, true);
    }

    /** Scrapes the page at address on a worker; its items go to a FragmentResultListener on the main thread. */
    public void load(String address, boolean refresh) {
        isLoading = true;
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // Each load gets a fresh builder, so two loads in flight keep separate results and
        // listeners.
        SearchResultBuilder builder = new SearchResultBuilder(0);
        // The refresh flag travels with the listener that takes the results.
        builder.listener = new FragmentResultListener(this, refresh, 0);
        // The scrape blocks, so it runs on a new thread and not the main thread; each load starts
        // its own thread.
        new Thread(() -> {
            ArrayList results = new ArrayList(new DispatchTask(0, builder, address).run());
            // Results go back through the builder's handler and do not touch views from this
            // thread.
            builder.handler.post(new ResolveTask(18, builder, results));
        }).start();
    }

    /** The tab chosen: its page is loaded in place of the items. */
    public void loadSelected(String title, String id, boolean refresh) {
        query = title;
        selectedId = id;
        load(id, refresh);
    }

    /** Shows the titles as tabs. */
    public void showTabs() {
        // Clearing first keeps repeated calls from doubling the tabs; the first tab added to an
        // empty TabLayout is selected, which fires onTabSelected and loads that tab's page.
        tabLayout.removeAllTabs();
        for (Object title : titles) {
            String text = title instanceof Map ? AppUtils.getStringOr((Map) title, Strings.get(""), "") : String.valueOf(title);
            tabLayout.addTab(tabLayout.newTab().setText(text));
        }
        tabLayout.setVisibility(View.VISIBLE);
    }

    /** The items replaced: the grid from its top, the empty text when there are none. */
    public void reload() {
        // The items were replaced, so the whole grid is redrawn and scrolled back to its first
        // row.
        adapter.notifyDataSetChanged();
        list.scrollToPosition(0);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Items added to the grid. */
    public void updateList() {
        // Only notifies, which keeps the scroll position, since appended items come after the rows
        // already seen.
        adapter.notifyDataSetChanged();
    }

    /** Whether a page is one playable item (the scraper's wrapper of the player's list): it goes to the player. */
    public static boolean isPlayerResult(List results) {
        // Example: one map holding the key gives true; two maps, a non-map element or a null list
        // give false.
        return results != null && results.size() == 1 && results.get(0) instanceof Map
                && ((Map) results.get(0)).containsKey(Strings.get(""));
    }

    /** Opens an item's page in the section screen, as a list of its own. */
    public static void openItem(Fragment owner, HashMap item) {
        // A detached fragment has no activity and requireActivity would throw, so the item is
        // ignored.
        if (owner.getActivity() == null) {
            return;
        }
        // Each extra is read from the item with an empty default, so an item missing a key still
        // opens the screen.
        owner.startActivity(new Intent(owner.requireActivity(), Frags.class)
                .putExtra(Strings.get(""), AppUtils.getStringOr(item, Strings.get(""), ""))
                .putExtra(Strings.get(""), Strings.get(""))
                .putExtra(Strings.get(""), AppUtils.getStringOr(item, Strings.get(""), "")));
    }
}
