package unnamed;

/** Completes a callback taken from a waiting queue; an empty queue gives null, which is skipped. */
public class CallbackQueues {
    public static void complete(Object callback) {
        if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }
}
