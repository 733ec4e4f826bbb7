/*
 * Eagerly created singleton of a SharedInstanceBase subclass, reached through instance.
 */
package unnamed;

public final class SharedInstance extends SharedInstanceBase {

    public static final SharedInstance instance = new SharedInstance();
}
