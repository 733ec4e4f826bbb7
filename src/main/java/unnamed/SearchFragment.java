/*
 * Shows a search box over a result grid. An IME search action calls search, which clears the list
 * and starts a worker thread running TaskDispatcher or SwitchRunnable, as mode decides, with this
 * fragment as listener. onResult either opens the player for a playable result or appends the page
 * and keeps its key in nextUrl. onResult and updateView touch views, so they must run on the main
 * thread.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The search screen: a term searched at the source the extras give, through its JSON search API
 * (TaskDispatcher kind 1) or its scraped search page (SwitchRunnable kind 11), as the extras' mode says;
 * the results in a grid, one playable result straight to the player.
 */
public class SearchFragment extends Fragment implements ResultListener {
    /**
     * The adapter gets this same list, so changes made here show after a notify call.
     */
    public final ArrayList results = new ArrayList();
    public String query = "";
    public String url = "";
    public String mode = "";
    public String nextUrl = "";
    /**
     * True from search until onResult; while it is set, the empty text stays hidden.
     */
    public boolean loading;
    public EditText input;
    public View loadingView;
    public TextView emptyView;
    public RecyclerView resultsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search, container, false);
        input = root.findViewById(R.id.search_input);
        loadingView = root.findViewById(R.id.search_loading);
        emptyView = root.findViewById(R.id.search_empty);
        resultsList = root.findViewById(R.id.search_results);
        // The grid gets at least one column, even if the computed count is zero or negative.
        resultsList.setLayoutManager(new GridLayoutManager(requireContext(),
                Math.max(1, AppUtils.computeColumnCount(requireActivity(), R.dimen.item_width))));
        resultsList.setAdapter(new ItemGridAdapter(this, results));
        root.findViewById(R.id.search_open).setOnClickListener(new MultiClickListener(this, 13));
        input.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed, so "  news " searches "news", and an empty box still runs a
                // search.
                search(view.getText().toString().trim());
                return true;
            }
            return false;
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the activity's intent; a missing extra becomes "" through extra.
        url = extra(Strings.get(""));
        mode = extra(Strings.get(""));
    }

    public String extra(String name) {
        String value = requireActivity().getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    /** Searches the term on a worker; the results come to onResult on the main thread. */
    public void search(String term) {
        query = term;
        results.clear();
        updateView();
        loading = true;
        loadingView.setVisibility(View.VISIBLE);
        SearchResultBuilder builder = new SearchResultBuilder(0);
        builder.source = url;
        builder.listener = this;
        // Any other mode, an empty one included, takes the SwitchRunnable path.
        if (mode.equalsIgnoreCase(Strings.get(""))) {
            // Each search starts a new thread and none is stopped, so every reply that arrives
            // goes to onResult.
            new Thread(new TaskDispatcher(builder, url, (Object) term, 1)).start();
        } else {
            new Thread(new SwitchRunnable(builder, url, term, 11)).start();
        }
    }

    @Override
    public void onResult(String key, List found) {
        loading = false;
        loadingView.setVisibility(View.GONE);
        // A playable result opens the player with its first item and leaves the list and nextUrl
        // untouched.
        if (ListFragment.isPlayerResult(found)) {
            if (getActivity() != null) {
                AppUtils.openPlayer(requireActivity(), (HashMap) found.get(0), true);
            }
            return;
        }
        nextUrl = key;
        // The page is appended, not swapped in; search empties the list before each new search.
        results.addAll(found);
        updateView();
    }

    /** The results shown again; the empty text when there are none after a search. */
    public void updateView() {
        resultsList.getAdapter().notifyDataSetChanged();
        // With no results, query "news" and no load running, the text shows. Before any search the
        // query is "", so it stays hidden.
        emptyView.setVisibility(results.isEmpty() && !query.isEmpty() && !loading ? View.VISIBLE : View.GONE);
    }

    /** Results added to the list: the list shows them. */
    public static void refreshResults(RecyclerView list) {
        // The list must already have an adapter.
        list.getAdapter().notifyDataSetChanged();
    }
}
