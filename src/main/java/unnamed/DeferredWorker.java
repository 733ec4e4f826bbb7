/*
 * process takes and returns nothing, so any state the work needs lives in the implementer.
 */
package unnamed;

/** Work put off until a posted step runs it. */
public interface DeferredWorker {
    void process();
}
