package com.ironsource.adqualitysdk.sdk.i;

/** Stand-in for the Ad Quality SDK's anonymous class q$5 (SDK not served): its outer instance. */
public class q$5 {
    final q this$0;

    public q$5(q outer) {
        this.this$0 = outer;
    }
}
