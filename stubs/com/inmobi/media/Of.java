package com.inmobi.media;

import android.content.Context;

import com.inmobi.commons.core.configs.AdConfig;

/** Stand-in for the InMobi SDK's minified class Of (InMobi is not served): the step called, running no ad service. */
public class Of {
    public static void a(AdConfig.WebAssetCacheConfig config, Of target, Context context) {
    }
}
