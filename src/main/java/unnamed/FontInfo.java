/*
 * Holds one font a provider returned, as a fixed pair: the content uri to open and the variation
 * settings to apply.
 */
package unnamed;

import android.net.Uri;

/** One font a font provider answered with: its uri and variation settings. */
public final class FontInfo {
    public final Uri uri;
    public final String variationSettings;

    public FontInfo(Uri uri, String variationSettings) {
        this.uri = uri;
        this.variationSettings = variationSettings;
    }
}
