package com.inmobi.unifiedId;

/** Stand-in for the InMobi SDK's unified-id callback (InMobi is not served): the type only. */
public interface InMobiUnifiedIdInterface {
}
