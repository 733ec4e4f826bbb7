/*
 * Implementations turn one track group into a raw list of per-track candidates.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

import java.util.List;

/** Makes the selection candidates of one track group, one per track. */
public interface TrackInfoFactory {
    /**
     * Takes the group's index, the group, and its format-support values.
     */
    List create(int groupIndex, TrackGroup group, int[] formatSupport);
}
