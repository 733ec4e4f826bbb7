/*
 * Three constants; each enum value is a single instance, so == compares them.
 */
package unnamed;

/** Why a target is listened to. */
public enum ListenMode {
    LISTEN,
    EXISTENCE_FILTER_MISMATCH,
    LIMBO_RESOLUTION
}
