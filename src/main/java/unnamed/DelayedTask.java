package unnamed;

/** Runs a posted check: kind 21 tells its callback to go on with its dialog. */
public final class DelayedTask implements Runnable {
    public final Object task;
    public final int kind;

    public DelayedTask(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((DialogResultCallback) task).showDialog(true);
    }
}
