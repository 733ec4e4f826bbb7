/*
 * Gathers the views of a channel screen into final fields, each set once by the constructor. The
 * screen has a section tab bar, a channel list, a progress bar, an error text and two playback
 * surfaces: a media3 PlayerView and a WebView.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/** The views of the channel layouts (channels_all_with, channels_semi_with). */
public final class ChannelsBinding {
    public final RelativeLayout root;
    public final ImageView allCats;
    public final ImageView appLogo;
    public final LinearLayout bottomPlayer;
    public final LinearLayout enterPlayer;
    public final TextView error;
    public final RecyclerView list;
    public final PlayerView localPlayer;
    public final ProgressBar progress;
    public final TabLayout sections;
    public final WebView webPlayer;

    /**
     * Takes every view ready-made and does no lookup or null check, so each argument must already
     * be the right view from the inflated layout.
     */
    public ChannelsBinding(RelativeLayout root, ImageView allCats, ImageView appLogo, LinearLayout bottomPlayer,
            LinearLayout enterPlayer, TextView error, RecyclerView list, PlayerView localPlayer, ProgressBar progress,
            TabLayout sections, WebView webPlayer) {
        this.root = root;
        this.allCats = allCats;
        this.appLogo = appLogo;
        this.bottomPlayer = bottomPlayer;
        this.enterPlayer = enterPlayer;
        this.error = error;
        this.list = list;
        this.localPlayer = localPlayer;
        this.progress = progress;
        this.sections = sections;
        this.webPlayer = webPlayer;
    }
}
