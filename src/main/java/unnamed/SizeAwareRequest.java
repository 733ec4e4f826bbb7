package unnamed;

/** A load request that starts once the target's size is known. */
public interface SizeAwareRequest extends SizeReadyCallback {
}
