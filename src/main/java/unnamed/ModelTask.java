/*
 * Wraps a ScreenModel and an int kind as a Runnable. Both are fixed at construction, so the task
 * can be handed to anything that runs Runnables.
 */
package unnamed;

/**
 * A task of a view's model, picked by kind. The program holds no body for any kind (DispatchingRunnable
 * 21 posts kind 11), so running one does nothing.
 */
public final class ModelTask implements Runnable {
    public final ScreenModel model;
    public final int kind;

    public ModelTask(ScreenModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
