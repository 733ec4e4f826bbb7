/*
 * Receives install state changes for Main and logs each numeric install status through Log.i; it
 * changes nothing else.
 */
package unnamed;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.ixviren.tv.app.Ui.Activities.Main;

/** Follows the state of an in-app update for Main. */
public final class UpdateListener implements InstallStateUpdatedListener {
    public final Main main;

    public UpdateListener(Main main) {
        this.main = main;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        Log.i("UpdateListener", "install status " + state.installStatus());
    }
}
