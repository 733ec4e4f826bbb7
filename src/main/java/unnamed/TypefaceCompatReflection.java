/*
 * Reads the private mFamilies field of a Typeface by reflection and returns the first font of its
 * first family. Any gap in that path yields null rather than an exception.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

import java.lang.reflect.Field;

/** Reads what Typeface does not show publicly. */
public final class TypefaceCompatReflection {
    private TypefaceCompatReflection() {}

    /** The first font of the typeface's first family, or null when it can't be read. */
    public static Font getFont(Typeface typeface) {
        try {
            Field field = Typeface.class.getDeclaredField("mFamilies");
            field.setAccessible(true);
            Object[] families = (Object[]) field.get(typeface);
            // A missing array, an empty one, or a first entry of another type all give null.
            if (families == null || families.length == 0 || !(families[0] instanceof FontFamily)) {
                return null;
            }
            FontFamily family = (FontFamily) families[0];
            return family.getSize() > 0 ? family.getFont(0) : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
