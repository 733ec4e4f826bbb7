/*
 * Logs a failed consent-information update as a warning that carries the form error's code and
 * message; the listener does nothing else with the failure, so it is neither retried nor passed
 * on.
 */
package unnamed;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** Logs a failed consent-information update (kind 10). */
public final class ErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("ErrorListener", "consent update failed: " + error.getErrorCode() + " " + error.getMessage());
    }
}
