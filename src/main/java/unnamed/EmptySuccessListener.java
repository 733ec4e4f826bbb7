/*
 * Success listener that ignores the result, for callers that require one.
 */
package unnamed;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class EmptySuccessListener implements OnSuccessListener {
    @Override
    public final void onSuccess(Object obj) {
    }
}
