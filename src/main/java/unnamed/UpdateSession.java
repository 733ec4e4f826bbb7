/*
 * Decides once, at construction, whether a transport exists, so callers must handle a null
 * transport. The logger is one static instance shared by all sessions.
 */
package unnamed;

import android.content.Context;

/** A session with the store's update service; it has no transport where the service can't be bound. */
public final class UpdateSession {
    public static final ErrorLogger logger = new ErrorLogger("AppUpdateService");

    public final UpdateTransport transport;

    public UpdateSession(Context context) {
        this.transport = UpdateTransport.canBind(context) ? new UpdateTransport(context) : null;
    }
}
