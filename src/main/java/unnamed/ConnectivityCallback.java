/*
 * On a network change, asks ConnectivityManager for the active network. When there is none, or it
 * is not connected, a long no-connection toast is shown over the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.ixviren.tv.app.R;

/** A screen's reaction to a network change (kind 12): it tells the user when the connection is gone. */
public final class ConnectivityCallback {
    public final Activity screen;
    public final int kind;

    public ConnectivityCallback(Activity screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    public void onChange(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network, and no null dereference follows.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            // The toast is tied to the stored activity rather than the context that was passed in.
            Toast.makeText(screen, R.string.no_connection, Toast.LENGTH_LONG).show();
        }
    }
}
