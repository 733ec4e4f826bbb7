/*
 * Fetches a URL with OkHttp on a new background thread. The thread completes a
 * TaskCompletionSource with a FetchResult, or fails it with the exception thrown. The
 * ProxyRetentionListener, given the persist flag, is attached before the thread starts. onError
 * posts a toast on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the JSON document at an address on a worker thread; {@link ProxyRetentionListener} reads the
 * list out of it, and the list reaches the callback on the main thread ({@link ListPoster}).
 */
public final class JsonLoader {
    public final Context context;
    public final Handler handler;
    public ResultsListener callback;
    public String url;

    public JsonLoader(Activity activity) {
        this.context = activity;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void load(String url, ResultsListener callback, boolean persist) {
        this.url = url;
        this.callback = callback;
        TaskCompletionSource<FetchResult> fetch = new TaskCompletionSource<>();
        fetch.getTask().addOnCompleteListener(new ProxyRetentionListener(this, persist));
        // Every load creates a new OkHttpClient and a new thread.
        new Thread(() -> {
            // try-with-resources closes the response, and so releases its connection, whether or
            // not the body was read.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A status outside 200 to 299 still completes the task successfully, with null
                // text, so an HTTP error reaches the listener as a result rather than an
                // exception.
                fetch.setResult(new FetchResult(url, response.isSuccessful() ? response.body().string() : null));
            } catch (Exception e) {
                fetch.setException(e);
            }
        }).start();
    }

    /** Tells the user the list could not be loaded. */
    public void onError(String message) {
        AppUtils.postToastOnMainThread(context, message);
    }
}
