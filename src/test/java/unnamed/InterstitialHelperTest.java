/*
 * Runs the interstitial ad helper under Robolectric through three cases: a load that fails, a load
 * that succeeds and is shown at once, and a mediated ad's show and dismiss events. Results come
 * back through callbacks posted to the main looper, so each test idles the looper before checking
 * them. The helper keeps the loaded ad in a static field, which is checked to be null afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperTest {
    @Test
    public void aFailedLoadReportsTwoAndLeavesNoAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        new InterstitialHelper(activity).load(results::add);
        // Idling the main looper runs the posted result callback, and without it results would
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2), results);
        assertNull(InterstitialHelper.interstitialAd);
    }

    @Test
    public void aLoadedAdIsShownAtOnceAndItsEndReportsOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialHelper helper = new InterstitialHelper(activity);
        List<Object> shownOn = new ArrayList<>();
        List<Integer> results = new ArrayList<>();
        com.google.android.gms.ads.FullScreenContentCallback[] callback = {null};
        // The ad stub records which activity it is shown on and keeps the content callback, so the
        // test can dismiss the ad by hand.
        new InterstitialLoadListener(helper, results::add).onAdLoaded(new com.google.android.gms.ads.interstitial.InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback c) {
                callback[0] = c;
            }

            @Override
            public void show(Activity on) {
                shownOn.add(on);
            }
        });
        assertEquals(List.of(activity), shownOn);
        callback[0].onAdDismissedFullScreenContent();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the ad reports 1 once the looper runs, and the static ad is cleared.
        assertEquals(List.of(1), results);
        assertNull(InterstitialHelper.interstitialAd);
    }

    @Test
    public void aMediatedInterstitialTellsItsCallbackShownThenClosed() {
        InterstitialAdHolder holder = new InterstitialAdHolder();
        List<String> events = new ArrayList<>();
        holder.adCallback = new com.google.android.gms.ads.mediation.MediationAdCallback() {
            public void reportAdClicked() { events.add("clicked"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdOpened() { events.add("opened"); }
            public void reportAdImpression() { events.add("impression"); }
        };
        ObfuscatedDispatcher listener = new ObfuscatedDispatcher(holder, 27);
        listener.onAdShowed();
        listener.onAdDismissed();
        // Showing maps to an impression report and dismissing maps to a close, while the click and
        // opened callbacks are never called.
        assertEquals(List.of("impression", "closed"), events);
    }
}
