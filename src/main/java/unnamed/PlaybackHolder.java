/*
 * A lazily created singleton that carries the player, its settings and the floating window's views
 * across screens. getInstance is synchronized, so two threads never create two holders; the fields
 * themselves are plain and are not synchronized.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.ArrayList;

/**
 * What the player screen hands on when its player goes on in the floating window: the playing player,
 * its stream and servers, and the floating window's view in its container.
 */
public final class PlaybackHolder {
    private static PlaybackHolder instance;

    public String[] serverUrls;
    public ExoPlayer player;
    public String userAgent;
    public ExoPlayer.Builder playerBuilder;
    public ArrayList<String> servers;
    public int selectedIndex;
    public String currentUrl;
    public DefaultTrackSelector trackSelector;
    public ViewGroup container;
    public View overlay;

    public static synchronized PlaybackHolder getInstance() {
        if (instance == null) {
            instance = new PlaybackHolder();
        }
        return instance;
    }
}
