/*
 * Both OkHttp callbacks default to doing nothing, so an implementer overrides only the outcome it
 * handles.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.Response;

/** Told the outcome of an HTTP request: its response, or the failure (each ignored unless overridden). */
public interface ResponseListener {
    default void onResponse(Call call, Response response) {
    }

    default void onFailure(Call call, Throwable error) {
    }
}
