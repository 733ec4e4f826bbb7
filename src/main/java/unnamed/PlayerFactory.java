/*
 * Picks the address a channel player loads, and starts the shared local proxy when the
 * peer-to-peer engine is requested. Each construction replaces the static session with a fresh
 * PlayerSession, so session always holds the latest factory's session. prepareUrl returns a URL
 * unchanged when the engine is off. With the engine on, it starts the proxy at most once per
 * process and points the player at that proxy, carrying the original URL in a query parameter.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.ExoPlayer;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import kotlinx.coroutines.GlobalScope;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Opens a play-state session for a channel player (kept in {@link #session}) and gives the URL the
 * player loads: for a channel that asks for the peer-to-peer engine, the manifest address of the
 * engine's local proxy; else the URL as given.
 */
public final class PlayerFactory {
    public static PlayerSession session;
    /** The engine's local proxy, started once for the process on the loopback address and a free port. */
    public static ServerSocket proxy;
    public final FragmentActivity activity;
    public final ExoPlayer player;
    public final boolean engine;

    public PlayerFactory(FragmentActivity activity, ExoPlayer player, boolean engine) {
        this.activity = activity;
        this.player = player;
        this.engine = engine;
        session = new PlayerSession();
    }

    /** The proxy's router: playlists through a ManifestHandler, segments through a SegmentHandler. */
    public static RequestRouter newRouter(OkHttpClient client) {
        // Every router gets its own SegmentHandler, set up with a new tracker, settings and loader
        // service before it is paired with the ManifestHandler over the given client.
        SegmentHandler segments = new SegmentHandler();
        segments.setExecutor(new SegmentTracker());
        segments.setHost(new EngineSettings());
        segments.setCounter(new LoaderService());
        return new RequestRouter(new ManifestHandler(client), segments);
    }

    public static String prepareUrl(String url, PlayerSession session, boolean engine) {
        if (!engine) {
            return url;
        }
        // The class lock makes the null check and the start one step, so two callers racing here
        // start only one proxy.
        synchronized (PlayerFactory.class) {
            if (proxy == null) {
                proxy = newRouter(new OkHttpClient()).serve(GlobalScope.INSTANCE, 0);
            }
        }
        // the stream's own path, so that the player takes the stream's type from the address as before
        return "http://" + proxy.getInetAddress().getHostAddress() + ":" + proxy.getLocalPort()
                + HttpUrl.get(url).encodedPath() + "?manifest="
                + Base64.getUrlEncoder().withoutPadding().encodeToString(url.getBytes(StandardCharsets.UTF_8));
    }
}
