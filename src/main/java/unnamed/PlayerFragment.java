/*
 * Player screen that builds an ExoPlayer when it becomes visible and releases it when it is
 * hidden, unless the floating window is in use. onViewCreated reads the stream URL and user agent
 * from the activity's intent and wires the seven control buttons. onStart then calls
 * preparePlayer, and onStop or closePlayer call releasePlayer. player and mediaSession are set by
 * preparePlayer and cleared by releasePlayer, and both the media-key callbacks and releasePlayer
 * check for null, so late or repeated calls do nothing.
 */
package unnamed;

import android.content.Intent;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

import com.ixviren.tv.app.R;

import java.util.ArrayList;

/**
 * The player screen: plays the stream its screen was opened with (its URL and user agent come as
 * extras) and gives the controls: tracks, full screen, resize mode, floating player, cast and close.
 */
public class PlayerFragment extends Fragment {
    /** The items of the list the player was opened from. */
    public static ArrayList items = new ArrayList();

    public View tracksButton;
    public View fullscreenButton;
    public View ratioButton;
    public View pipButton;
    public View casterButton;
    public View caster2Button;
    public View closeButton;
    /** Whether the track dialog is open. */
    public boolean isShowingTrackSelectionDialog;
    /** Set when the player goes on in the floating window: leaving the screen then keeps it playing. */
    public boolean suppressPause;
    /**
     * Index into servers of the URL to play; it starts at 0, the first URL added in onViewCreated.
     */
    public int selectedIndex;
    public String currentUrl;
    public ExoPlayer player;
    public PlayerView playerView;
    public String[] serverUrls = new String[0];
    public String userAgent;
    public ExoPlayer.Builder playerBuilder;
    public ArrayList<String> servers = new ArrayList<>();
    public DefaultTrackSelector trackSelector;
    /** The media session that lets media keys play and pause the player. */
    public MediaSession mediaSession;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        currentUrl = intent.getStringExtra(Strings.get(""));
        userAgent = intent.getStringExtra(Strings.get(""));
        if (currentUrl != null) {
            // A missing URL leaves servers empty, and onStart then never prepares a player, so
            // servers.get in preparePlayer is not reached with an empty list.
            servers.add(currentUrl);
        }
        // serverUrls is a snapshot array, so later changes to servers do not show up in it.
        serverUrls = servers.toArray(new String[0]);
        playerView = view.findViewById(R.id.player_view);
        tracksButton = view.findViewById(R.id.player_tracks);
        fullscreenButton = view.findViewById(R.id.player_fullscreen);
        ratioButton = view.findViewById(R.id.player_ratio);
        pipButton = view.findViewById(R.id.player_pip);
        casterButton = view.findViewById(R.id.player_cast);
        caster2Button = view.findViewById(R.id.player_cast2);
        closeButton = view.findViewById(R.id.player_close);
        View[] buttons = {tracksButton, fullscreenButton, ratioButton, pipButton, casterButton, caster2Button, closeButton};
        for (View button : buttons) {
            // Each button gets its own MultiClickListener, built with this fragment and 27; that
            // listener decides what a click does.
            button.setOnClickListener(new MultiClickListener(this, 27));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Building is skipped when a player survived from before, as after a floating-window stop,
        // or when there is no URL to play.
        if (player == null && currentUrl != null) {
            preparePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // With suppressPause set, the player keeps playing while the screen is not visible, as in
        // the floating window; otherwise it is released, and the next onStart builds a new one.
        if (!suppressPause) {
            releasePlayer();
        }
    }

    /** Builds the player over the stream's URL with its user agent, and plays it. */
    public void preparePlayer() {
        // DefaultConfig becomes the upstream factory that DefaultDataSource uses for network URLs,
        // and it carries the user agent read from the intent.
        DefaultConfig sourceFactory = new DefaultConfig(0);
        sourceFactory.userAgent = userAgent;
        sourceFactory.enabled = true;
        trackSelector = new DefaultTrackSelector(requireContext());
        playerBuilder = new ExoPlayer.Builder(requireContext());
        playerBuilder.setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(requireContext(), sourceFactory)));
        playerBuilder.setTrackSelector(trackSelector);
        player = playerBuilder.build();
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);
        // Together with setPlayWhenReady(true) after prepare, playback starts as soon as enough is
        // buffered.
        player.setMediaItem(MediaItem.fromUri(servers.get(selectedIndex)));
        player.prepare();
        player.setPlayWhenReady(true);
        // The session is tagged with the class's simple name; setActive(true) below lets it
        // receive media button events.
        mediaSession = new MediaSession(requireContext(), getClass().getSimpleName());
        mediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public void onPlay() {
                // A media key can arrive after releasePlayer has cleared player, so both callbacks
                // check for null first.
                if (player != null) {
                    player.play();
                }
            }

            @Override
            public void onPause() {
                if (player != null) {
                    player.pause();
                }
            }
        });
        mediaSession.setActive(true);
    }

    /** Stops the player and lets go of it and of the media session. */
    public void releasePlayer() {
        // The session goes before the player so that no media key reaches a player being torn
        // down; each field is then nulled, so a second call does nothing.
        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }
        if (player != null) {
            player.release();
            player = null;
            // Detaching the view stops it from holding on to the released player.
            if (playerView != null) {
                playerView.setPlayer(null);
            }
        }
    }

    /** Closes the player screen. */
    public void closePlayer() {
        // Releasing here, instead of waiting for onStop, also covers the case where suppressPause
        // is set.
        releasePlayer();
        requireActivity().finish();
    }

    /** Whether the app may draw over other apps; if not, asks the user in the system settings. */
    public boolean checkOverlayPermission() {
        // Before API 23 the overlay permission is granted at install, so there is nothing to
        // check. On later versions a missing grant opens the system page for this package and
        // returns false, and the caller must check again later.
        if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(requireContext())) {
            return true;
        }
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().getPackageName())));
        return false;
    }
}
