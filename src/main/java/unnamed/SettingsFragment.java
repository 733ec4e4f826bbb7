/*
 * onCreateView stores the views in fields, so it must run before anything else here. onViewCreated
 * reads type and url from the activity's intent, restores the retention switch and posts two
 * main-thread tasks. refresh reloads from url. onListReplaced and onListExtended only notify the
 * adapter, so proxyList has to be changed before either one is called.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Tasks;
import com.ixviren.tv.app.R;

import java.util.ArrayList;

/**
 * The settings screen (in the section screen, Frags): the server/proxy list loaded from the address in
 * the extras, a back and a search button, and the proxy-retention choice, kept in the preferences.
 */
public class SettingsFragment extends Fragment {
    public String type;
    public String url;
    public String context;
    public final ArrayList<String> proxyList = new ArrayList<>();
    public final ArrayList<String> clipList = new ArrayList<>();
    public int loadCount;
    public int loadLimit;
    public View progressView;
    public ListView listView;
    public ArrayAdapter<String> adapter;
    public CompoundButton retention;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        progressView = root.findViewById(R.id.settings_progress);
        listView = root.findViewById(R.id.settings_list);
        retention = root.findViewById(R.id.settings_retention);
        // The adapter holds proxyList itself, not a copy, so edits to the list show once the
        // adapter is notified.
        adapter = new ArrayAdapter<>(requireContext(), R.layout.item_text, proxyList);
        listView.setAdapter(adapter);
        root.findViewById(R.id.settings_back).setOnClickListener(new MultiClickListener(this, 22));
        root.findViewById(R.id.settings_search).setOnClickListener(new MultiClickListener(this, 24));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = requireActivity().getIntent();
        // A missing extra gives an empty string instead of null.
        type = intent.hasExtra(Strings.get("")) ? intent.getStringExtra(Strings.get("")) : "";
        url = intent.hasExtra(Strings.get("")) ? intent.getStringExtra(Strings.get("")) : "";
        // The switch is restored before its listener is attached, so setting the saved state
        // doesn't fire the listener and save the value again.
        retention.setChecked(SharedPrefs.get(requireContext()).getBoolean("proxy_retention", false));
        // the choice is saved once taken, through the listener's Context role
        retention.setOnCheckedChangeListener((button, checked) ->
                Tasks.forResult(checked).addOnSuccessListener(new ProxyRetentionListener(requireContext(), checked)));
        // The task is posted rather than run now, so action 23 runs on a later main-thread turn,
        // after this method returns.
        AppUtils.mainHandler.post(new DispatchingRunnable(this, 23));
        // The dialog is created but not shown here. It goes to DispatchTask 13, wrapped in a
        // DelayedTask with 21.
        AlertDialog dialog = new AlertDialog.Builder(requireActivity()).create();
        AppUtils.mainHandler.post(new DelayedTask(new DispatchTask(13, this, dialog), 21));
    }

    /** Loads the list again from its address; the new list replaces the shown one. */
    public void refresh() {
        // Without an activity, requireActivity would throw IllegalStateException, so a detached
        // fragment skips the reload.
        if (getActivity() == null) {
            return;
        }
        loadCount = 0;
        progressView.setVisibility(View.VISIBLE);
        new JsonLoader(requireActivity()).load(url, new ProxyRetentionListener(this, true), true);
    }

    public void onListReplaced() {
        adapter.notifyDataSetChanged();
        // The list jumps back to the first row, because the old scroll position belonged to the
        // replaced list.
        listView.setSelection(0);
    }

    public void onListExtended() {
        adapter.notifyDataSetChanged();
    }
}
