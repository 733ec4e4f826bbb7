/*
 * Asks SourceFetcher for the category list at the address saved in preferences and passes itself
 * as the DownloadCallback. A list that arrives in updateItems replaces the shown categories, and
 * onRefresh ends the wait with the empty text. onCreateView binds the views, and it must run
 * before the fetch.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviren.tv.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Live TV tab: the channel categories of the source the preferences hold; a category opens its
 * channels in the section screen (CallbackDispatcher kind 2).
 */
public class LiveTvFragment extends HostFragment implements DownloadCallback {
    public RecyclerView list;
    public ProgressBar progress;
    public TextView empty;
    public final ArrayList<HashMap> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_live_tv, container, false);
        list = root.findViewById(R.id.live_list);
        progress = root.findViewById(R.id.live_progress);
        empty = root.findViewById(R.id.live_empty);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // selection, a field declared in HostFragment, is set before the fetch starts.
        selection = Strings.get("");
        // With no saved source the address is empty, and it is still passed to the fetcher.
        String source = new PrefsStore(requireContext()).getString(Strings.get(""), "");
        progress.setVisibility(View.VISIBLE);
        new SourceFetcher(requireActivity()).fetch(source, this, true);
    }

    @Override
    public void updateItems(List items, boolean clear) {
        // Results can arrive after the fragment is detached, when requireActivity would throw, so
        // they are dropped.
        if (getActivity() == null) {
            return;
        }
        progress.setVisibility(View.GONE);
        // The whole list is replaced each time, and a new adapter is built over it in place of
        // notifying the old one.
        categories.clear();
        categories.addAll(items);
        ChannelAdapter adapter = new ChannelAdapter(requireActivity());
        adapter.setData(categories, null, false, new CallbackDispatcher(this, 2));
        list.setAdapter(adapter);
        empty.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh(String message) {
        if (getActivity() == null) {
            return;
        }
        // Whatever the message, the progress hides and the empty text shows, so a failed fetch
        // looks the same as no categories.
        progress.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }
}
