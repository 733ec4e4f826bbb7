/*
 * Broadcast receiver that forwards every delivery to its ConnectivityCallback.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands connectivity changes on to their callback. */
public final class ReceiverWrapper extends BroadcastReceiver {
    public final ConnectivityCallback callback;

    public ReceiverWrapper(ConnectivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read: which broadcasts arrive depends on how the receiver is
        // registered.
        callback.onChange(context);
    }
}
