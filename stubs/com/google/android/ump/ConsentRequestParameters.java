package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform (consent) SDK, which no registry here serves: the
 * parameters of a consent request.
 */
public class ConsentRequestParameters {
    /**
     * Always false here; the UMP class returns whatever its Builder set.
     */
    public boolean isTagForUnderAgeOfConsent() {
        return false;
    }
}
