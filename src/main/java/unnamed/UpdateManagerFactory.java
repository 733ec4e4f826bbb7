/*
 * A static, unsynchronized field that stays null until something assigns it.
 */
package unnamed;

/** Holds the one in-app update component of the process. */
public final class UpdateManagerFactory {
    public static UpdateComponent component;
}
