/*
 * Links suspended frames so a chain of calls can be walked toward its callers.
 */
package unnamed;

/** A frame of a suspended coroutine: the frame of the continuation it resumes. */
public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();
}
