/*
 * Mutable fields with no locking; updateFrameCounters only adds to its counters.
 */
package unnamed;

import android.view.Surface;

/** The video renderer's state that its sink listener reads and updates. */
public class VideoPlayer {
    /** The surface frames go to, or null. */
    public Surface surface;
    /** The MultiRoleHolder (kind 14) that posts video events to the app's listener. */
    public Object eventDispatcher;
    public boolean renderedFirstFrame;
    public RenderListener renderListener;
    public int droppedBuffers;
    public int consecutiveDroppedBuffers;

    /** Counts dropped input buffers (skipped by the decoder) and dropped output buffers. */
    public void updateFrameCounters(int droppedInputBufferCount, int droppedDecoderBufferCount) {
        // Example: 2 input drops and 3 decoder drops add 5 to both the total and the consecutive
        // count; nothing here resets either.
        int dropped = droppedInputBufferCount + droppedDecoderBufferCount;
        droppedBuffers += dropped;
        consecutiveDroppedBuffers += dropped;
    }
}
