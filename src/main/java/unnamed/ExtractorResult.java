/*
 * Holds two public, mutable slots that stay null until they are assigned.
 */
package unnamed;

import androidx.media3.common.Format;

/** What reading a stream's headers sets up: its format and, when there is one, its seeker. */
public final class ExtractorResult {
    public Format format;
    public FlacOggSeeker seeker;
}
