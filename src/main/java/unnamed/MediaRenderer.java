/*
 * Exposes a renderer's MediaClock, the interface for position and playback parameters.
 */
package unnamed;

/** A renderer that may bring its own media clock. */
public interface MediaRenderer {
    MediaClock getMediaClock();
}
