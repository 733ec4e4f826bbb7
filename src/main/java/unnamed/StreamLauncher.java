/*
 * Finds a stream URL by loading a page in a web view and inspecting each request the page makes,
 * instead of parsing its HTML.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a channel's page in the (hidden) web view and watches its requests: the first one whose URL
 * holds the pattern is the stream, handed once to the callback on the main thread; the page stops.
 */
public final class StreamLauncher {
    @SuppressLint("SetJavaScriptEnabled")
    public void launch(FragmentActivity activity, WebView webView, String url, String referer, String pattern,
            String userAgent, Map headers, int mode, ResultCallback callback) {
        // A one-element array, because the anonymous client can capture only effectively final
        // locals yet must record the first match.
        boolean[] found = {false};
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (userAgent != null && !userAgent.isEmpty()) {
            webView.getSettings().setUserAgentString(userAgent);
        }
        webView.setWebViewClient(new WebViewClient() {
            // The web view calls this off the main thread, so stopLoading and the callback are
            // posted through runOnUiThread.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String requested = request.getUrl().toString();
                // found is set before posting, so later matches are ignored; a null or empty
                // pattern never matches, and then the callback never runs.
                if (!found[0] && pattern != null && !pattern.isEmpty() && requested.contains(pattern)) {
                    found[0] = true;
                    activity.runOnUiThread(() -> {
                        view.stopLoading();
                        callback.onResult(requested);
                    });
                }
                // Returning null lets the web view fetch the request itself, so the page keeps
                // loading until the posted stop runs.
                return null;
            }
        });
        Map<String, String> sent = new HashMap<>();
        if (headers != null) {
            for (Object entry : headers.entrySet()) {
                // String.valueOf turns a null key or value into the text "null".
                sent.put(String.valueOf(((Map.Entry) entry).getKey()), String.valueOf(((Map.Entry) entry).getValue()));
            }
        }
        // This goes in after the caller's headers, so it replaces a "Referer" entry spelled
        // exactly the same.
        if (referer != null && !referer.isEmpty()) {
            sent.put("Referer", referer);
        }
        webView.loadUrl(url, sent);
    }
}
