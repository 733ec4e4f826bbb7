package com.vungle.ads.internal.load;

/** Stand-in for the Vungle SDK's ad loader (Vungle is not served): the type only. */
public class BaseAdLoader {
}
