/*
 * Shows the day's matches in a list that fills in once a background load finishes. onViewCreated
 * reads the stored language and address, then starts a SwitchRunnable (kind 20) on a new thread
 * with this fragment as its PageCallback. onPageLoaded installs a MatchesAdapter and toggles the
 * empty text, and onPageFailed shows the failure text. A tap on a row comes back through
 * openMatch.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;
import com.ixviren.tv.app.Ui.Activities.Frags;

import java.util.ArrayList;
import java.util.Map;

/**
 * The Matches tab: the day's fixtures, scraped from the page whose address (a format taking the language
 * code) the preferences hold; a match opens its details in the section screen.
 */
public class MatchesFragment extends Fragment implements PageCallback {
    public String language;
    public RecyclerView list;
    public TextView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_matches, container, false);
        list = root.findViewById(R.id.matchesList);
        empty = root.findViewById(R.id.matchesEmpty);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        language = AppUtils.getStoredLanguageCode(requireContext());
        String url = new PrefsStore(requireContext()).getString(Strings.get(""), "");
        // A new thread starts on every view creation, so a recreated view starts a second load.
        new Thread(new SwitchRunnable(this, url, this, 20)).start();
    }

    @Override
    public void onPageLoaded(ArrayList items, String url) {
        // The load can finish after the fragment has left its activity; the result is then dropped
        // rather than touching views.
        if (getActivity() == null) {
            return;
        }
        list.setAdapter(new MatchesAdapter(this, items));
        // An empty result still installs an adapter with zero rows and shows the empty text.
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageFailed(String url) {
        if (getActivity() == null) {
            return;
        }
        empty.setText(R.string.matches_failed);
        empty.setVisibility(View.VISIBLE);
    }

    /** Opens a match's details in the section screen, the match handed on as its payload. */
    public void openMatch(Map match) {
        // The match goes as JSON text from AppUtils.toJsonString, the form MatchDetailsFragment
        // turns back into a map with AppUtils.toMap.
        startActivity(new Intent(requireActivity(), Frags.class)
                .putExtra(Strings.get(""), AppUtils.getStringOr(match, Strings.get(""), ""))
                .putExtra(Strings.get(""), Strings.get(""))
                .putExtra(Strings.get(""), AppUtils.toJsonString(match)));
    }
}
