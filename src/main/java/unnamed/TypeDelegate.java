package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/** Registers a screen's connectivity receiver while the screen runs (kind 20). */
public final class TypeDelegate {
    public final Object host;
    public final int kind;
    public Object receiver;

    public TypeDelegate(Activity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    public void start() {
        if (receiver != null) {
            ((Activity) host).registerReceiver((BroadcastReceiver) receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
