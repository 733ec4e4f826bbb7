package yads;

import android.graphics.Point;
import android.view.Display;

/** Stand-in for Yandex Mobile Ads' minified class us2 (not served): the display-size query, answered from the display itself. */
public class us2 {
    public static Object a(Display display, Point size, us2 owner) {
        display.getRealSize(size);
        return size;
    }
}
