package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Stand-in for the Google Mobile Ads initialisation status: the state of each ad adapter by name. */
public interface InitializationStatus {
    /**
     * The values here are plain Objects; Google Mobile Ads maps each adapter name to an
     * AdapterStatus.
     */
    Map<String, Object> getAdapterStatusMap();
}
