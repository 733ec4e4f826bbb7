package unnamed;

/** Listens to a renderer's events on behalf of the player. */
public interface RendererListener {}
