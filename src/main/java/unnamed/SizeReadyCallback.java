/*
 * There is one method, taking width and then height, so a lambda can implement it.
 */
package unnamed;

/** Told the size of the target once it is known. */
public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
