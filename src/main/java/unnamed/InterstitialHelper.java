/*
 * Starts an interstitial load through the ads SDK for the activity. The ad unit id is read from
 * PrefsStore, with an empty-string default. Load results go to an InterstitialLoadListener built
 * from this helper and the caller's listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Loads the interstitial ad; a loaded one is shown at once on the activity (InterstitialLoadListener). */
public final class InterstitialHelper {
    /**
     * Static, so one loaded ad is shared by every helper instance rather than held per activity.
     */
    public static InterstitialAd interstitialAd;

    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialHelper(Activity activity) {
        this.activity = activity;
    }

    public void load() {
        // The no-argument form only logs the result it receives.
        load(result -> Log.d("InterstitialHelper", "interstitial result " + result));
    }

    public void load(AdResultListener listener) {
        InterstitialAd.load(activity, new PrefsStore(activity).getString(Strings.get(""), ""),
                new AdRequest.Builder().build(), new InterstitialLoadListener(this, listener));
    }
}
