package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads request (see MobileAds): carries nothing, no ad service is asked. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
