/*
 * Launch screen that runs app-wide initialisation, checks that the splash layout has its logo and
 * devices views, then starts the startup sequence with the logo and queues a delayed privacy
 * dialog. If either view is missing, it throws with that view's resource name instead of showing
 * the screen.
 */
package com.ixviren.tv.app.Ui.Activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixviren.tv.app.R;

import unnamed.AppInit;
import unnamed.AppStartup;
import unnamed.AppUtils;
import unnamed.DelayedTask;
import unnamed.DispatchTask;
import unnamed.InterstitialHelper;
import unnamed.Strings;
import unnamed.ViewFinder;

public class Splash extends AppCompatActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public static final int startMode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInit.init(Splash.this);
        // The InterstitialHelper is built only for what its constructor does. The instance isn't
        // kept.
        new InterstitialHelper(this);

        View view = getLayoutInflater().inflate(R.layout.splash, null, false);
        // missingId is set before each lookup, so a failed lookup leaves it naming the view that
        // is missing.
        int missingId = R.id.devices;
        if (ViewFinder.find(R.id.devices, view) != null) {
            missingId = R.id.img;
            ImageView logo = (ImageView) ViewFinder.find(R.id.img, view);
            if (logo != null) {
                setContentView((LinearLayout) view);

                // The logo is handed to the startup task through DispatchTask.
                AppStartup.init(this, new DispatchTask(14, this, logo));

                final AlertDialog privacyDialog = new AlertDialog.Builder(this).create();
                AppUtils.mainHandler.post(new DelayedTask(new DispatchTask(15, this, privacyDialog), 21));
                // Returning here skips the missing-view exception below.
                return;
            }
        }
        // A required view is missing from the layout
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(Strings.get("").concat(resourceName));
    }

}
