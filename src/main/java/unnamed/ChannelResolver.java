/*
 * Derives a stream URL from stored text and a key, returning an empty string when any step throws.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The keyed URL scheme: the stream URL is the Base64 text XOR-ed with the stored key. */
public final class ChannelResolver {
    private ChannelResolver() {
    }

    public static String resolve(PrefsStore prefs, String raw, String key) {
        try {
            // ISO-8859-1 maps each decoded byte to a single char, so the XOR runs byte by byte.
            String coded = new String(Base64.decode(raw, Base64.DEFAULT), StandardCharsets.ISO_8859_1);
            StringBuilder url = new StringBuilder();
            for (int i = 0; i < coded.length(); i++) {
                // The key repeats: char i uses key char i modulo the key length.
                url.append((char) (coded.charAt(i) ^ key.charAt(i % key.length())));
            }
            return url.toString().trim();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
