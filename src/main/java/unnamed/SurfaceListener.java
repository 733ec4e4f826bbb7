/*
 * Ties a view to one player, which is fixed once the object is built.
 */
package unnamed;

import androidx.media3.common.Player;

/** The link from a surface view to the player that renders into its surface. */
public class SurfaceListener {
    public final Player player;

    public SurfaceListener(Player player) {
        this.player = player;
    }
}
