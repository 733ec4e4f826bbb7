/*
 * Each call builds a new standard-size banner, so any earlier banner is removed from the container
 * before the ad is requested.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Puts a banner ad into a screen's ad container and loads it. */
public final class AdHelper {
    public final Activity activity;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void loadBanner(LinearLayout container) {
        AdView banner = new AdView(activity);
        banner.setAdSize(AdSize.BANNER);
        // The ad unit id comes from the stored preferences, and it must be set on the banner
        // before loadAd.
        banner.setAdUnitId(new PrefsStore(activity).getString(Strings.get(""), ""));
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }
}
