/*
 * Runnable that calls the callback with event 0 and then reposts itself on the same handler one
 * second later. It keeps ticking every second until it is removed from the handler.
 */
package unnamed;

import android.os.Handler;

/** The match-details countdown: ticks its callback now and then every second, on the handler. */
public final class ProgressTicker implements Runnable {
    public final Handler handler;
    public final CallbackDispatcher callback;

    public ProgressTicker(Handler handler, CallbackDispatcher callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onEvent(0);
        handler.postDelayed(this, 1000);
    }
}
