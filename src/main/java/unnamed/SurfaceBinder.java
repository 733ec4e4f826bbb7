/*
 * Sends a player's video output to a SurfaceView.
 */
package unnamed;

import android.view.SurfaceView;

/** Binds a surface view to the player of a surface listener: the player renders its video into the view. */
public final class SurfaceBinder {
    public static void attach(SurfaceBinder binder, SurfaceView view, SurfaceListener listener) {
        // The player takes over the view's surface holder and draws its frames into it.
        listener.player.setVideoSurfaceView(view);
    }
}
