/*
 * Holds the video source of a preload in progress; the field starts null.
 */
package unnamed;

/** An ad-video preload under way. */
public class PreloadTask {
    public VideoSource source;
}
