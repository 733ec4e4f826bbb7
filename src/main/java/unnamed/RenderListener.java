/*
 * Single callback, onRenderEnded, for the video sink's render signal.
 */
package unnamed;

/** Woken when the video sink has a frame ready to render. */
public interface RenderListener {
    void onRenderEnded();
}
