/*
 * Holds only the owner and the kind number, which together pick where the interstitial's events
 * go.
 */
package unnamed;

import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

/** Relays a shown Yandex interstitial's events for its MultiRoleHolder (kind picks the role). */
public class AdEventRelay implements InterstitialAdEventListener {
    public final Object owner;
    public final int kind;

    public AdEventRelay(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
