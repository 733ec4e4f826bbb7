/*
 * Checks whether the store offers the update service, and lazily owns one background Handler for
 * the service calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

/** The connection to the store's update service, with the thread its calls run on. */
public final class UpdateTransport {
    public static final String ACTION = "com.google.android.play.core.install.BIND_UPDATE_SERVICE";
    public static final String STORE_PACKAGE = "com.android.vending";

    public final Context context;
    private Handler handler;

    public UpdateTransport(Context context) {
        this.context = context;
    }

    public static boolean canBind(Context context) {
        Intent intent = new Intent(ACTION).setPackage(STORE_PACKAGE);
        // Only the store package is searched; no matching service means false.
        return !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }

    /**
     * Synchronized so that concurrent first calls create a single thread and Handler; later calls
     * reuse it.
     */
    public synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("UpdateTransport", 10);
            // The thread must be started before getLooper, which otherwise returns null.
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
