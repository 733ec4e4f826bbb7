/*
 * Both callbacks are empty here, so a subclass overrides only the outcome it needs.
 */
package unnamed;

/** The handler of a OneSignal REST request's outcome; the default ignores both. */
public class RestResponseHandler {
    public void onFailure(int statusCode, String response, Throwable throwable) {
    }

    public void onSuccess(String response) {
    }
}
