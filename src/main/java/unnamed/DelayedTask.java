package unnamed;

/** A task to run at a time (nanoTime, on the caller's clock). Run, it runs its block. */
public class DelayedTask implements Runnable {
    public final Runnable block;
    public final long nanoTime;

    public DelayedTask(Runnable block, long nanoTime) {
        this.block = block;
        this.nanoTime = nanoTime;
    }

    @Override
    public void run() {
        block.run();
    }
}
