package unnamed;

import okhttp3.Call;
import okhttp3.Response;

/** Told the outcome of an HTTP request: its response, or the failure. */
public interface ResponseListener {
    void onResponse(Call call, Response response);

    void onFailure(Call call, Throwable error);
}
