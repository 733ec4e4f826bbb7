package unnamed;

import android.content.pm.ApplicationInfo;

/**
 * Encodes a path so that the encoded strings sort like the paths: each segment is followed by
 * \u0001\u0001, and the characters \u0000 and \u0001 inside a segment are escaped.
 */
public final class PathEncoder {
    /** The app's own ApplicationInfo, read once from the package manager and kept. */
    public static ApplicationInfo appInfo;

    public static String encode(ResourcePath path) {
        StringBuilder builder = new StringBuilder();
        for (String segment : path.segments) {
            for (int i = 0; i < segment.length(); i++) {
                char c = segment.charAt(i);
                if (c == '\u0000') {
                    builder.append("\u0001\u0010");
                } else if (c == '\u0001') {
                    builder.append("\u0001\u0011");
                } else {
                    builder.append(c);
                }
            }
            builder.append("\u0001\u0001");
        }
        return builder.toString();
    }

    public static ResourcePath decode(String encoded) {
        java.util.ArrayList<String> segments = new java.util.ArrayList<>();
        StringBuilder segment = new StringBuilder();
        for (int i = 0; i < encoded.length(); i++) {
            char c = encoded.charAt(i);
            if (c != '\u0001') {
                segment.append(c);
                continue;
            }
            char next = encoded.charAt(++i);
            if (next == '\u0001') {
                segments.add(segment.toString());
                segment.setLength(0);
            } else {
                segment.append(next == '\u0010' ? '\u0000' : '\u0001');
            }
        }
        return new ResourcePath(segments);
    }
}
