/*
 * Builds a horizontal strip of category cards from the activity's intent extra and shows the
 * chosen category's list in a child fragment. onViewCreated parses the categories and attaches the
 * adapter with this fragment as its listener. On a fresh start it selects the first category, and
 * each selection swaps in a new ListFragment carrying that category's URL.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The categories of a section (the extras give them as JSON): a strip of them above the grid of the chosen one,
 * the first chosen at the start.
 */
public class CategoryFragment extends Fragment implements CategoryListener {
    /**
     * Static, so it outlives this fragment and is shared by every instance; onViewCreated replaces
     * it each time.
     */
    public static List items = new ArrayList();
    public RecyclerView strip;
    public CategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_category, container, false);
        strip = root.findViewById(R.id.category_strip);
        strip.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the categories as maps the strip reads (Gson gives its own kind of map)
        items = new ArrayList();
        // Entries that are not maps are skipped.
        for (Object category : AppUtils.toList(requireActivity().getIntent().getStringExtra(Strings.get("")))) {
            if (category instanceof Map) {
                items.add(new HashMap((Map) category));
            }
        }
        adapter = new CategoryAdapter(requireActivity());
        // The adapter gets its own copy, so later changes to the static list don't reach it.
        adapter.items = new ArrayList(items);
        adapter.listener = this;
        strip.setAdapter(adapter);
        // Only on a fresh start: after a restore, the child fragment manager brings back the grid
        // it already had.
        if (savedInstanceState == null && !items.isEmpty()) {
            onCategorySelected(0, (HashMap) items.get(0));
        }
    }

    /** The chosen category's grid in place of the one shown. */
    @Override
    public void onCategorySelected(int position, HashMap item) {
        if (getActivity() == null) {
            return;
        }
        ListFragment list = new ListFragment();
        list.url = AppUtils.getStringOr(item, Strings.get(""), "");
        // commitAllowingStateLoss lets a selection made after the state was saved go through
        // instead of throwing.
        getChildFragmentManager().beginTransaction().replace(R.id.category_content, list).commitAllowingStateLoss();
    }
}
