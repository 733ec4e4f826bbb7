/*
 * Subclasses decide grouping and eligibility from the fields set here.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

/** One track of a track group, as a candidate for track selection. */
public abstract class TrackCandidate {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format format;

    public TrackCandidate(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // The format is looked up once, at construction. trackIndex must lie within the group, or
        // getFormat throws.
        this.format = trackGroup.getFormat(trackIndex);
    }

    /** Whether this track may be played adaptively together with the other one. */
    public abstract boolean isSameGroup(TrackCandidate other);

    /** 0: not eligible for selection, 1: eligible alone, 2: eligible for an adaptive selection. */
    public abstract int getScore();
}
