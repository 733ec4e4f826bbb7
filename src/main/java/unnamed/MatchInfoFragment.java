/*
 * Builds its list in code with no layout file: a vertical RecyclerView whose StatsAdapter (kind 0)
 * shows MatchDetailsFragment.tabItems as they stand when the view is created.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The match-info tab: the title and value rows of MatchDetailsFragment.tabItems. */
public class MatchInfoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rows = new RecyclerView(requireContext());
        rows.setLayoutManager(new LinearLayoutManager(requireContext()));
        rows.setAdapter(new StatsAdapter(requireContext(),
                MatchDetailsFragment.tabItems != null ? MatchDetailsFragment.tabItems : new ArrayList(), 0));
        return rows;
    }
}
