package com.vungle.ads.internal.load;

/** Stand-in for the Vungle SDK's default ad loader (Vungle is not served): the type only. */
public class DefaultAdLoader {
}
