/*
 * Maps a stream URL to the MIME type the player should use.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;

/** The MIME type a stream URL is played as when its type is forced: its own, else HLS. */
public final class StreamTypes {
    private StreamTypes() {
    }

    public static String detect(String url) {
        int type = Util.inferContentType(Uri.parse(url));
        // A URL ending in .mpd gives the DASH type; a URL whose ending media3 doesn't recognize is
        // played as HLS.
        return type == C.CONTENT_TYPE_OTHER ? MimeTypes.APPLICATION_M3U8 : Util.getAdaptiveMimeTypeForContentType(type);
    }
}
