/*
 * Empty implementation of EntryMarker with no state.
 */
package unnamed;

public final class DefaultEntry implements EntryMarker {}
