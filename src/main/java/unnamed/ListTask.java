/*
 * It has a single abstract method, so a lambda returning an ArrayList can implement it.
 */
package unnamed;

import java.util.ArrayList;

/** Work whose result is a list. */
public interface ListTask {
    ArrayList run();
}
