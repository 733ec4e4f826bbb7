package yads;

import android.graphics.drawable.Drawable;

/** Stand-in for Yandex Mobile Ads' minified class d51 (not served): the step called, running no ad service. */
public class d51 {
    public static void a(d51 target, v41 view, Drawable drawable) {
    }
}
