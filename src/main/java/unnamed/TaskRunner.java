/*
 * Implementations put the work to run on a click in runTask.
 */
package unnamed;

/** A task run when its view is clicked. */
public interface TaskRunner {
    void runTask();
}
