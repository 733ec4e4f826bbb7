/*
 * Reacts to player errors and state changes by updating the error view and calling the matching
 * ResultCallback, all on the thread that delivers the player's events.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/**
 * Listens to a channel player: an error shows in the error view and goes to the error callback; each
 * state change hides the error once the stream is ready and goes to the state callback.
 */
public final class PlaybackHelper implements Player.Listener {
    public final Handler handler;
    public final TextView errorView;
    public final ResultCallback errorCallback;
    public final ResultCallback stateCallback;
    public Runnable pendingRunnable;

    public PlaybackHelper(Handler handler, TextView errorView, ResultCallback errorCallback, ResultCallback stateCallback) {
        this.handler = handler;
        this.errorView = errorView;
        this.errorCallback = errorCallback;
        this.stateCallback = stateCallback;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Shows the error code's name, such as ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, rather
        // than the exception's message.
        errorView.setText(error.getErrorCodeName());
        errorView.setVisibility(View.VISIBLE);
        // The view is updated before the callback, so the callback already sees the error shown.
        errorCallback.onResult(error);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Only STATE_READY hides the error; idle, buffering and ended leave it as it is, and every
        // state still goes to the state callback.
        if (state == Player.STATE_READY) {
            errorView.setVisibility(View.GONE);
        }
        stateCallback.onResult(state);
    }
}
