/*
 * Resolves a stream URL with one blocking HTTP request: it either follows the redirects to the
 * final address or scans the returned page for a stream link.
 */
package unnamed;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Resolves a channel's stream URL on a worker thread and hands the result (or "") to the callback on
 * the main thread. Mode 1: where the URL's redirects end; any other mode: the first stream link
 * (.m3u8 or .mpd) in the page the URL answers.
 */
public final class StreamResolver implements Runnable {
    /**
     * The match is lazy up to the first .m3u8 or .mpd, then takes the following characters that
     * aren't space, quote or angle bracket, so a query string stays attached.
     */
    private static final Pattern STREAM_LINK = Pattern.compile("https?://[^\\s\"'<>]+?\\.(?:m3u8|mpd)[^\\s\"'<>]*");

    public final String url;
    public final Map headers;
    public final String userAgent;
    public final ResultCallback callback;
    public final int mode;

    public StreamResolver(String url, Map headers, String userAgent, ResultCallback callback, int mode) {
        this.url = url;
        this.headers = headers;
        this.userAgent = userAgent;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        // resolve blocks the thread running this; only the posting of the result reaches the main
        // thread.
        AppUtils.mainHandler.post(new FragmentCallback.DelayedResult(callback, resolve(url, headers, userAgent, mode)));
    }

    public static String resolve(String url, Map headers, String userAgent, int mode) {
        try {
            Request.Builder request = new Request.Builder().url(url);
            if (headers != null) {
                for (Object entry : headers.entrySet()) {
                    String key = String.valueOf(((Map.Entry) entry).getKey());
                    // An empty name is skipped, and header replaces an earlier value of the same
                    // name, so a later entry wins.
                    if (!key.isEmpty()) {
                        request.header(key, String.valueOf(((Map.Entry) entry).getValue()));
                    }
                }
            }
            // Set after the caller's headers, so it overrides any User-Agent among them.
            if (userAgent != null && !userAgent.isEmpty()) {
                request.header("User-Agent", userAgent);
            }
            try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                if (mode == 1) {
                    // OkHttp follows redirects by default, and response.request() is the last
                    // request made, so this is the URL the redirects end at.
                    return response.request().url().toString();
                }
                String body = response.body() == null ? "" : response.body().string();
                // JSON may write "/" as "\/"; undoing that first lets the pattern match links
                // inside script data.
                Matcher matcher = STREAM_LINK.matcher(body.replace("\\/", "/"));
                return matcher.find() ? matcher.group() : "";
            }
        } catch (Exception e) {
            // Any failure, from a malformed URL to a network error, gives "", the same as a page
            // with no link.
            return "";
        }
    }
}
