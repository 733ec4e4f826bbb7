/*
 * One method with a boolean outcome; DelayedTask calls it with true.
 */
package unnamed;

/** Told whether the step before it went through. */
public interface DialogResultCallback {
    void showDialog(boolean confirmed);
}
