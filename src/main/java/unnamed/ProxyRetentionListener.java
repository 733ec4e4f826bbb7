/*
 * Adapts one target object to three callbacks, casting it to the type each callback needs: a
 * SettingsFragment for results, a JsonLoader for completed fetch tasks, and a Context for success.
 * The persist flag drives all three: it chooses between replacing and appending the proxy lists,
 * is handed to each ListPoster, and is written as the proxy_retention preference. A completed
 * fetch is parsed as JSON and the resulting list is posted to the loader's handler, while failures
 * are sent to onError.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ProxyRetentionListener implements OnCompleteListener, OnSuccessListener, ResultsListener {
    public final Object target;
    public final boolean persist;
    public ProxyRetentionListener(Object target, boolean persist) {
        this.target = target;
        this.persist = persist;
    }

    /**
     * Both host lists get the same items in the same order, so they stay in step. With persist
     * set, the lists are replaced. Otherwise proxies are appended unless the clip list already
     * holds every one of them: clip [a,b] with proxies [b] adds nothing, while proxies [b,c] add
     * both, giving [a,b,b,c].
     */
    @Override public void onResults(String context, List proxies) {
        final SettingsFragment host = ((SettingsFragment) target);

        final ArrayList<String> proxyList = host.proxyList;
        final ArrayList<String> clipList = host.clipList;

        host.context = context;

        if (persist) {
            clipList.clear();
            proxyList.clear();
            clipList.addAll(proxies);
            proxyList.addAll(proxies);
            host.onListReplaced();
        } else {
            // A HashSet makes each containsAll lookup constant-time instead of scanning the list.
            final HashSet<String> items = new HashSet<>(clipList);
            final boolean contains = items.containsAll(proxies);
            if (!contains) {
                clipList.addAll(proxies);
                proxyList.addAll(proxies);
            }
            host.onListExtended();
        }

        // The check uses the count from before this call's increment: with loadLimit 2 and
        // loadCount 2 the view is hidden, then the count becomes 3.
        if (host.loadCount >= host.loadLimit)
            host.progressView.setVisibility(View.GONE);

        host.loadCount++;
    }

    @Override public void onComplete(Task task) {
        final JsonLoader controller = ((JsonLoader) target);
        final Handler backgroundHandler = (Handler) controller.handler;
        // Any throwable raised while reading, casting or parsing the result is reported through
        // onError with its message.
        try {
            // A failed task reports its exception's message when one exists, or else a fixed
            // decoded message, and then stops.
            if (!task.isSuccessful()) {
                if (task.getException() != null) {
                    controller.onError(task.getException().getMessage());
                } else
                    controller.onError(Strings.decode(""));
                return;
            }
            final FetchResult fetchResult = ((FetchResult) task.getResult());
            if (fetchResult.payload != null) {
                JsonParser jsonPlanParser = new JsonParser(fetchResult.source, 0x12);
                // The payload content is parsed into a map. A null map falls through to the final
                // onError call.
                final Map<String, Object> asyncTaskMap = fetchResult.payload == null ? null : jsonPlanParser.parse(fetchResult.payload.data.get().value().content());
                if (asyncTaskMap != null) {
                    // Nothing to load when the key is missing.
                    if (!asyncTaskMap.containsKey(Strings.decode("")))
                        return;
                    // A list value is posted directly. Any other value has its string form stored
                    // in Preferences.current, and that string is used only if it is a JSON array;
                    // otherwise a fixed decoded string takes its place.
                    if (asyncTaskMap.get(Strings.decode("")) instanceof List) {
                        final List<String> strings = AppUtils.toList(asyncTaskMap.get(Strings.decode("")));
                        backgroundHandler.post(new ListPoster(controller, strings, persist, 0x3));
                        return;
                    }
                    Preferences.getInstance((Context) controller.context);
                    final Object value = asyncTaskMap.get(Strings.decode(""));
                    Preferences.current = (value == null ? new Object() : value).toString();
                    String str = Preferences.current.toString();
                    if (!AppUtils.isJsonArray(str))
                        str = Strings.decode("");
                    final List<String> list = AppUtils.toList(str);
                    backgroundHandler.post(new ListPoster(controller, list, persist, 0x3));
                    return;
                }
            } else {
                // A result without a payload is reported as an error.
                controller.onError(Strings.decode(""));
                return;
            }
            controller.onError(Strings.decode(""));
        } catch (Throwable ex) {
            controller.onError(ex.getMessage());
        }
    }

    /**
     * Records the persist flag under proxy_retention. apply writes to disk asynchronously, so this
     * returns before the write finishes.
     */
    @Override public void onSuccess(Object t) {
        final SharedPreferences preferences = SharedPrefs.get(((Context) target));
        final SharedPreferences.Editor persistEditor = preferences.edit();
        persistEditor.putBoolean("proxy_retention", persist);
        persistEditor.apply();
    }
}
