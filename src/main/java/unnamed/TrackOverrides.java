/*
 * Adds four mutable fields to the standard parameters. The two allowExceeding flags start true;
 * the other two start false and 0.
 */
package unnamed;

import androidx.media3.common.TrackSelectionParameters;

/** Track selection parameters, with the video selector's own settings. */
public class TrackOverrides extends TrackSelectionParameters {
    /** Whether non-seamless adaptation between video tracks is allowed. */
    public boolean forceVideoTrackSelection;
    /** The preferred role flags of a video track. */
    public int preferredFlags;
    /** Whether a track beyond the renderer's capabilities may be selected when nothing else is. */
    public boolean allowExceedingCapabilities = true;
    /** Whether a track beyond the maximum video constraints may be selected when nothing else is. */
    public boolean allowExceedingConstraints = true;

    public TrackOverrides(TrackSelectionParameters.Builder builder) {
        // The builder's values go to the superclass; none of the added fields are read from it.
        super(builder);
    }
}
