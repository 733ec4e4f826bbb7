package unnamed;

import android.graphics.drawable.GradientDrawable;

/** A rounded background shape. */
public final class RoundedDrawable extends GradientDrawable {
}
