package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform (consent) SDK, which no registry here serves. No consent
 * service is rebuilt: an update request fails, on the main thread, as it does when the service is out
 * of reach.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return (activity, params, onSuccess, onFailure) -> new Handler(Looper.getMainLooper()).post(
                () -> onFailure.onConsentInfoUpdateFailure(new FormError(2, "No consent service on this machine")));
    }
}
