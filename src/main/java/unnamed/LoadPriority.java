/*
 * Declared from most to least urgent, so ordinal and compareTo follow urgency.
 */
package unnamed;

/** How urgent a load is. */
public enum LoadPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
