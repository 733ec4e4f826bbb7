/*
 * One class with two uses, picked by constructor. It is either a timed block whose nanoTime drives
 * DefaultExecutor.schedule, or a task-only form whose run calls showDialog(true).
 */
package unnamed;

/**
 * A task to run at a time (nanoTime, on the caller's clock); run, it runs its block. Posted by a
 * screen (kind 21), it tells its callback to go on with its dialog.
 */
public class DelayedTask implements Runnable {
    public final Runnable block;
    public final long nanoTime;
    public final Object task;
    public final int kind;

    public DelayedTask(Runnable block, long nanoTime) {
        this.block = block;
        this.nanoTime = nanoTime;
        this.task = null;
        this.kind = 0;
    }

    public DelayedTask(Object task, int kind) {
        this.block = null;
        this.nanoTime = 0;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        // task decides the path, not kind. The timed form always has a null task, so it runs
        // block.
        if (task != null) {
            ((DialogResultCallback) task).showDialog(true);
        } else {
            block.run();
        }
    }
}
