package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads value of a paid ad event, whose API classes no registry here
 * serves. No ad service is rebuilt.
 */
public final class AdValue {
}
