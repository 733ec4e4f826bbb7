package com.inmobi.commons.core.configs;

/** Stand-in for the InMobi SDK's ad configuration (InMobi is not served): the web-asset cache part's type only. */
public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}
