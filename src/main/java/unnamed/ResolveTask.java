package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import java.util.List;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Work handed to the main thread or a worker, picked by its kind. */
public final class ResolveTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ResolveTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                // the standings are loaded: close the dialog and show the team rows
                RankFragment fragment = (RankFragment) target;
                ((Dialog) value).dismiss();
                if (fragment.getActivity() != null) {
                    RecyclerView rows = fragment.binding.rows;
                    rows.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                    rows.setAdapter(new StatsAdapter(fragment.requireContext(), fragment.items, 1));
                }
                return;
            }
            case 18: {
                // a search page is scraped: its items go to the listener, with the next page's address
                SearchResultBuilder builder = (SearchResultBuilder) target;
                builder.listener.onResult(builder.nextUrl, (List) value);
                return;
            }
            default:
                Toast.makeText((Context) target, (String) value, Toast.LENGTH_SHORT).show();
        }
    }
}
