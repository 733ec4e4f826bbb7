/*
 * Keeps the ViewGroup it works on, set once at construction.
 */
package unnamed;

import android.view.ViewGroup;

/** Runs the animations of fragment operations in a container (fragment's special-effects controller, not public). */
public class EffectsController {
    public final ViewGroup container;

    public EffectsController(ViewGroup container) {
        this.container = container;
    }
}
