package com.zenvovel.ads;

/**
 * Stand-in for the Zenvovel ad SDK's ad response (the SDK is served by no registry; the ad service
 * is not rebuilt).
 */
public class AdResponse {
}
