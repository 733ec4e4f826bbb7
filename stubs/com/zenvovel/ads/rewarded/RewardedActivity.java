package com.zenvovel.ads.rewarded;

/**
 * Stand-in for the Zenvovel ad SDK's rewarded ad activity (the SDK is served by no registry). The ad service is not
 * rebuilt: its body gives no value.
 */
public class RewardedActivity {
    public static Object o(RewardedActivity owner) {
        return null;
    }
}
