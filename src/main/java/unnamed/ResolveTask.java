/*
 * Runnable that switches on kind and casts target and value to suit each case. Kind 5 finishes the
 * standings screen. Kinds 15 and 16 fetch a key on a worker and post a ChannelRequest to the main
 * thread as a PostedTask. Kind 18 forwards search results, and every other kind shows value as a
 * toast on target.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
                // requireContext throws when the fragment is detached, so the rows are bound only
                // while an activity is there.
                if (fragment.getActivity() != null) {
                    RecyclerView rows = fragment.binding.rows;
                    rows.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                    rows.setAdapter(new StatsAdapter(fragment.requireContext(), fragment.items, 1));
                }
                return;
            }
            case 15:
            case 16: {
                // (worker) a keyed channel URL and no key stored: the key is fetched from the address the
                // preferences hold and kept; the resolved URL ("" when there is none) goes to the channel
                // screen on the main thread
                Context context = ((Fragment) target).getContext();
                // A fragment without a context gets nothing posted back.
                if (context == null) {
                    return;
                }
                PrefsStore prefs = new PrefsStore(context);
                String keyUrl = prefs.getString(Strings.get(""), "");
                // A blocking fetch, so this case must run on a worker; an empty stored address
                // skips the fetch and leaves key empty.
                String key = keyUrl.isEmpty() ? "" : PageFetch.create(keyUrl, null).execute().trim();
                ChannelRequest request = new ChannelRequest(kind);
                // Only a non-empty key is stored and used to resolve the URL; otherwise the
                // request goes back without one.
                if (!key.isEmpty()) {
                    prefs.putString(Strings.get(""), key);
                    request.url = ChannelResolver.resolve(prefs, (String) value, key);
                }
                new Handler(Looper.getMainLooper()).post(new PostedTask(14, request, (RequestCallback) target));
                return;
            }
            case 18: {
                // a search page is scraped: its items go to the listener, with the next page's address
                SearchResultBuilder builder = (SearchResultBuilder) target;
                builder.listener.onResult(builder.nextUrl, (List) value);
                return;
            }
            default:
                // Toast needs a Looper thread, so this branch must run on the main thread or
                // another thread with a Looper.
                Toast.makeText((Context) target, (String) value, Toast.LENGTH_SHORT).show();
        }
    }
}
