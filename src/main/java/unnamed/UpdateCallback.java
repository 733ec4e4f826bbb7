/*
 * One object serves as Main's consent-update listener and as a Tasks success listener; both
 * callbacks only write an info log.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.ConsentInformation;
import com.ixviren.tv.app.Ui.Activities.Main;

/** Main's answer to an updated consent state and to the update info the store sent. */
public final class UpdateCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, OnSuccessListener<Object> {
    public final Main main;

    public UpdateCallback(Main main) {
        this.main = main;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Log.i("UpdateCallback", "consent information is up to date");
    }

    @Override
    public void onSuccess(Object updateInfo) {
        // String concatenation prints "null" when updateInfo is null, so a missing result still
        // logs.
        Log.i("UpdateCallback", "update info: " + updateInfo);
    }
}
