/*
 * Keeps a view's surface, its texture and the listeners told about them.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** A view that renders video into a surface of its own and tells players about that surface. */
public class SurfaceHolderView {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    /**
     * Copy-on-write, so listeners can be added or removed while others are being notified, without
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
}
