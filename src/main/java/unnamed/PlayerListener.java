/*
 * Renderer listener that holds the player core it reaches; it adds no behavior of its own.
 */
package unnamed;

/** The player's listener of its renderers' events. */
public class PlayerListener implements RendererListener {
    public PlayerCore player;
}
