package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Opens a play-state session for a channel player (kept in {@link #session}) and gives the URL the
 * player loads. Without the peer-to-peer engine the URL is played as given.
 */
public final class PlayerFactory {
    public static PlayerSession session;
    public final FragmentActivity activity;
    public final ExoPlayer player;
    public final boolean direct;

    public PlayerFactory(FragmentActivity activity, ExoPlayer player, boolean direct) {
        this.activity = activity;
        this.player = player;
        this.direct = direct;
        session = new PlayerSession();
    }

    public static String prepareUrl(String url, PlayerSession session, boolean direct) {
        return url;
    }
}
