package com.vungle.ads.internal.model;

/** Stand-in for the Vungle SDK's placement model (Vungle is not served): the type only. */
public class Placement {
}
