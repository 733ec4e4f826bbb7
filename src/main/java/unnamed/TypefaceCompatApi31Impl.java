/*
 * Turns a font info whose URI uses the systemfont scheme into a platform Font. The URI's authority
 * names a system family, whose Typeface is resolved; its Font is then taken out by reflection and,
 * when variation settings are given, rebuilt with them. A null return means no system font could
 * be used, which covers other schemes, a missing authority, unresolved families and failed
 * rebuilds.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

/**
 * Creates fonts for system font URIs.
 */
public final class TypefaceCompatApi31Impl extends TypefaceCompatBaseImpl {
    @Override
    public final Font createFont(FontInfo fontInfo) {
        if (Objects.equals(fontInfo.uri.getScheme(), "systemfont")) {
            String s = fontInfo.uri.getAuthority();
            Typeface typeface = null;
            if (s != null) {
                // The font uri is SystemFont uri, use the system font instead.
                Typeface tf = Typeface.create(s, Typeface.NORMAL);
                Typeface targetTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                // Typeface.create falls back to the default typeface for a family name it does not
                // know, so a result equal to the default means the name did not resolve.
                if (tf != null && !tf.equals(targetTypeface)) {
                    typeface = tf;
                }
                if (typeface != null) {
                    Font font = TypefaceCompatReflection.getFont(typeface);
                    if (font != null) {
                        String variationSettings = fontInfo.variationSettings;
                        if (TextUtils.isEmpty(variationSettings)) {
                            return font;
                        } else {
                            try {
                                return new Font.Builder(font)
                                        .setFontVariationSettings(variationSettings)
                                        .build();
                            } catch (IOException e) {
                                // The failure is only logged, and control falls through to the
                                // null return.
                                Log.e("TypefaceCompatApi31Impl",
                                        "Failed to clone Font instance. Fall back to provider font.");
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
