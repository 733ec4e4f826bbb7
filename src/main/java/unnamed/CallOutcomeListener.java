package unnamed;

import retrofit2.Call;
import retrofit2.Response;

/** Told how a Retrofit call ended: its response, or the error that stopped it. */
public interface CallOutcomeListener {
    void resumeWithResult(Call call, Response response);

    void resumeWithError(Call call, Throwable error);
}
