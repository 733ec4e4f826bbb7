/*
 * Takes send calls arriving on the binder and passes the code and bundle unchanged to the holder's
 * onCallback, on the thread that invoked send.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.os.IResultReceiver;

/** The binder another process calls; each result goes to the holder's onCallback. */
public final class ResultCallbackStub extends IResultReceiver.Stub {
    private final RemoteBinderHolder holder;

    public ResultCallbackStub(RemoteBinderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        holder.onCallback(resultCode, resultData);
    }
}
