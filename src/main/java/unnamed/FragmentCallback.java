/*
 * Routes the channel screens' asynchronous results back into the fragment it was built for. role()
 * maps both numbering schemes onto ChannelsFragment's, so each callback switches once and then
 * branches on the fragment class to reach that class's own fields. Scraper answers come in through
 * onResponse or onFailure. They return through onRequest or a posted DelayedResult. Every path
 * that touches views first checks that the fragment still has an activity.
 */
package unnamed;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixviren.tv.app.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The callbacks of the channel screens, bound to a ChannelsFragment or a ChannelsFragment2; kind picks
 * the role. ChannelsFragment: 0 channel picked, 1 player error, 2 player state, 4 web player, 5 and 6
 * a resolved stream URL, 7 the scraper's answer. ChannelsFragment2: 1 channel picked, 2 player error,
 * 3 player state, 7 web player, 0 and 5 a resolved stream URL, 6 the scraper's answer.
 */
public final class FragmentCallback implements ResultCallback, ResponseListener, RequestCallback {
    /**
     * Either a ChannelsFragment or a ChannelsFragment2, set only by the constructors; first()
     * tells which.
     */
    public final Object fragment;
    public final int kind;

    public FragmentCallback(ChannelsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public FragmentCallback(ChannelsFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    private boolean first() {
        return fragment instanceof ChannelsFragment;
    }

    /** The role of this callback as ChannelsFragment numbers it. */
    private int role() {
        if (first()) {
            return kind;
        }
        // Example: a ChannelsFragment2 callback of kind 3 maps to 2, player state; any unlisted
        // kind, 5 included, falls to 6, a resolved stream URL.
        switch (kind) {
            case 1: return 0;
            case 2: return 1;
            case 3: return 2;
            case 7: return 4;
            case 0: return 5;
            case 6: return 7;
            default: return 6;
        }
    }

    /**
     * A detached fragment has no activity; the UI paths return early on this so late results leave
     * the views of a closed screen alone.
     */
    private boolean attached() {
        return first() ? ((ChannelsFragment) fragment).getActivity() != null
                : ((ChannelsFragment2) fragment).getActivity() != null;
    }

    /** A channel picked in the list: it plays. */
    @Override
    public void onResult(int position, HashMap item) {
        if (!attached()) {
            return;
        }
        if (first()) {
            ChannelsFragment channels = (ChannelsFragment) fragment;
            channels.currentChannelData = item;
            channels.convertUrl = false;
            channels.errorText.setText("");
            channels.errorText.setVisibility(View.GONE);
            channels.release();
            channels.startPlayback();
        } else {
            ChannelsFragment2 channels = (ChannelsFragment2) fragment;
            channels.channelData = item;
            channels.useDecodedUrl = false;
            channels.errorText.setText("");
            channels.errorText.setVisibility(View.GONE);
            channels.releasePlayer();
            channels.showChannel();
        }
    }

    @Override
    public void onResult(Object result) {
        if (!attached()) {
            return;
        }
        // Roles 1, 2 and 4 are handled below; every other role, 5, 6 and 7 included, is taken as a
        // resolved stream URL.
        switch (role()) {
            case 1:
                // A player error: the stream is tried once more with its type forced.
                if (first()) {
                    ChannelsFragment channels = (ChannelsFragment) fragment;
                    // The flag makes this a single retry: once it is set, a later error does
                    // nothing until a newly picked channel clears it, and an empty URL is never
                    // retried.
                    if (!channels.convertUrl && !channels._url.isEmpty()) {
                        channels.convertUrl = true;
                        channels.release();
                        channels.preparePlayer();
                    }
                } else {
                    ChannelsFragment2 channels = (ChannelsFragment2) fragment;
                    if (!channels.useDecodedUrl && !channels.currentUrl.isEmpty()) {
                        channels.useDecodedUrl = true;
                        channels.releasePlayer();
                        channels.startPlayer();
                    }
                }
                return;
            case 2:
                return;
            case 4:
                if (first()) {
                    ChannelsFragment channels = (ChannelsFragment) fragment;
                    loadWeb(channels.webPlayer, channels._url, channels.userAgent);
                } else {
                    ChannelsFragment2 channels = (ChannelsFragment2) fragment;
                    loadWeb(channels.webPlayer, channels.currentUrl, channels.userAgent);
                }
                return;
            default:
                // A null result becomes an empty URL, which play shows as a failed channel; the
                // empty results posted by the network failure paths end here too.
                play(result == null ? "" : String.valueOf(result), null);
        }
    }

    /**
     * JavaScript, DOM storage and autoplay without a tap are switched on before the page loads; a
     * null or empty user agent keeps the WebView's default.
     */
    private static void loadWeb(WebView webView, String url, String userAgent) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        if (userAgent != null && !userAgent.isEmpty()) {
            settings.setUserAgentString(userAgent);
        }
        webView.loadUrl(url);
    }

    /** Plays a resolved stream URL (with its headers when given), or shows that the channel failed. */
    private void play(String url, Map headers) {
        if (first()) {
            ChannelsFragment channels = (ChannelsFragment) fragment;
            if (url.isEmpty()) {
                failed(channels.errorText, channels.progressBar);
                return;
            }
            channels._url = url;
            // Stored headers are replaced only when new ones are given, so a plain URL from a
            // posted result keeps the earlier params.
            if (headers != null) {
                channels.params = headers;
            }
            channels.release();
            channels.preparePlayer();
        } else {
            ChannelsFragment2 channels = (ChannelsFragment2) fragment;
            if (url.isEmpty()) {
                failed(channels.errorText, channels.progressBar);
                return;
            }
            channels.currentUrl = url;
            if (headers != null) {
                channels.params = headers;
            }
            channels.releasePlayer();
            channels.startPlayer();
        }
    }

    /**
     * Hides the spinner and shows the failed-channel text; callers return right after, so the
     * player is left as it was.
     */
    private static void failed(android.widget.TextView errorText, View progress) {
        progress.setVisibility(View.GONE);
        errorText.setText(R.string.channel_failed);
        errorText.setVisibility(View.VISIBLE);
    }

    /** The scraper's answer: a coded channel request, decoded with the page's URL as its key. */
    @Override
    public void onResponse(Call call, Response response) {
        String url = call.request().url().toString();
        try {
            // A missing body is decoded as an empty string, and trim strips whitespace around the
            // coded text.
            String body = response.body() == null ? "" : response.body().string();
            new DispatchTask(22, new ChannelRequest(14), this).decodeAndApplyConfig(url, body.trim());
        } catch (IOException | RuntimeException error) {
            // A read or decode error is reported like a network failure: an empty result posted
            // through the main handler, which ends in the failed-channel text.
            AppUtils.mainHandler.post(new DelayedResult(this, ""));
        } finally {
            // Closed on every path, whether decoding succeeded or threw.
            response.close();
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        AppUtils.mainHandler.post(new DelayedResult(this, ""));
    }

    @Override
    public void onRequest(ChannelRequest request) {
        // The request's headers are cast to a Map for play, which keeps them only when they are
        // non-null.
        if (attached()) {
            play(request.url, (Map) request.headers);
        }
    }

    /** Hands a value to a callback on the thread it is posted to. */
    public static final class DelayedResult implements Runnable {
        public final ResultCallback callback;
        public final Object value;

        public DelayedResult(ResultCallback callback, Object value) {
            this.callback = callback;
            this.value = value;
        }

        @Override
        public void run() {
            callback.onResult(value);
        }
    }
}
