package com.inmobi.ads;

/** Stand-in for the InMobi SDK's ad-request status (InMobi is not served): the type only. */
public class InMobiAdRequestStatus {
}
