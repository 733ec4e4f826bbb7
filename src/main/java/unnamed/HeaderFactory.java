/*
 * Holds one shared HeaderDefaults instance, created when the class loads.
 */
package unnamed;

/** Holds the default header settings. */
public final class HeaderFactory {
    public static final HeaderDefaults DEFAULTS = new HeaderDefaults();
}
