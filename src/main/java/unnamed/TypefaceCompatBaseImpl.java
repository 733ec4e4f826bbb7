/*
 * The base always answers null from createFont, whatever font information it is given.
 */
package unnamed;

import android.graphics.fonts.Font;

/** Makes the fonts of downloaded font files; the base makes none itself. */
public class TypefaceCompatBaseImpl {
    public Font createFont(FontInfo fontInfo) {
        return null;
    }
}
