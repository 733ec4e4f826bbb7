package yads;

import android.graphics.drawable.Drawable;

/** Stand-in for Yandex Mobile Ads' minified interface u31 (not served): the drawable callback. */
public interface u31 {
    void a(Drawable drawable);
}
