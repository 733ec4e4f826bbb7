/*
 * Whatever execute returns is handed back to the code that ran the section.
 */
package unnamed;

/** Work run inside a guarded section (a database transaction), with its result. */
public interface GuardedWork {
    Object execute();
}
