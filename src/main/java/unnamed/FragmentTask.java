/*
 * Runnable for two jobs per channel screen: retrying a view hook, or resolving the current stream
 * URL. The resolved URL goes back to the fragment in a FragmentCallback with the resolved-URL
 * role, wrapped in a DelayedResult and posted to the main handler. There play either starts the
 * player or shows the failure.
 */
package unnamed;

/**
 * Work of the channel screens. ChannelsFragment: 2 tries again to hook the menu button; 3 and 4 (on a
 * worker thread) resolve the stream URL: 3 to where its redirects end, 4 to the first stream link of
 * its page. ChannelsFragment2: 1 tries again to hook the player frame; 2 and 3 as 3 and 4.
 */
public final class FragmentTask implements Runnable {
    public final Object fragment;
    public final int kind;

    public FragmentTask(ChannelsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public FragmentTask(ChannelsFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment instanceof ChannelsFragment) {
            ChannelsFragment channels = (ChannelsFragment) fragment;
            if (kind == 2) {
                channels.attachMenuButton();
                return;
            }
            // URL, headers and user agent are read when the task runs; kind 3 asks StreamResolver
            // for mode 1, any other kind for mode 2.
            String url = StreamResolver.resolve(channels._url, channels.params, channels.userAgent, kind == 3 ? 1 : 2);
            // Kind 5 is ChannelsFragment's resolved-URL role, so the answer reaches the screen
            // only through the main handler.
            AppUtils.mainHandler.post(new FragmentCallback.DelayedResult(new FragmentCallback(channels, 5), url));
            return;
        }
        ChannelsFragment2 channels = (ChannelsFragment2) fragment;
        if (kind == 1) {
            channels.attachFrameClick();
            return;
        }
        String url = StreamResolver.resolve(channels.currentUrl, channels.params, channels.userAgent, kind == 2 ? 1 : 2);
        // Kind 0 is ChannelsFragment2's resolved-URL role, which role() maps to 5.
        AppUtils.mainHandler.post(new FragmentCallback.DelayedResult(new FragmentCallback(channels, 0), url));
    }
}
