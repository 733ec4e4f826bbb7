/*
 * Installed as an uncaught-exception handler, it logs each crash with the thread's name and the
 * stack trace. It then forwards the crash to the handler it replaced, so that handler's usual
 * behaviour still follows.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/** The app's uncaught-exception handler: logs the crash, then hands it on to the handler it wraps. */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashReporter(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("CrashReporter", "uncaught exception in " + thread.getName(), error);
        // With no previous handler, the crash is only logged and the thread simply ends.
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
