package unnamed;

/** A captured type. */
public interface CapturedTypeMarker extends SimpleTypeMarker {
}
