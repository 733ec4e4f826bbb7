/*
 * Logs the outcome of in-app message requests under one log tag. Failures are logged at error
 * level with the status code and response. Successes are logged at debug level with the response.
 */
package unnamed;

import android.util.Log;

/** OneSignal's in-app-message controller: its repository and the log of its requests' outcomes. */
public class InAppMessageController {
    public Object repository;

    public static void logFailure(InAppMessageController controller, String request, int statusCode, String response) {
        Log.e("OneSignal", "Encountered a " + statusCode + " error while attempting in-app message " + request + " request: " + response);
    }

    public static void logSuccess(InAppMessageController controller, String request, String response) {
        Log.d("OneSignal", "Successful post for in-app message " + request + " request: " + response);
    }
}
