package com.vungle.ads.internal.ui;

import android.os.Handler;
import android.webkit.WebView;

/** Stand-in for the Vungle SDK's ad web client (Vungle is not served): the two steps called, running no ad. */
public class VungleWebClient {
    public static void c(VungleWebClient client, Handler handler, WebView webView) {
    }

    public static void d(VungleWebClient client, WebView webView, String script) {
    }
}
