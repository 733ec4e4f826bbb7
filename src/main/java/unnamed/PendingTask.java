package unnamed;

/** A task waiting to run: running it runs the runnable it holds. */
public class PendingTask implements Runnable {
    public Runnable runnable;

    @Override
    public void run() {
        runnable.run();
    }
}
