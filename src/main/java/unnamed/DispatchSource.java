/*
 * An immutable holder of one dispatcher reference, fixed when the source is constructed.
 */
package unnamed;

/** Holds the two-argument function whose results a merge collects. */
public final class DispatchSource {
    public final ObfuscatedDispatcher dispatcher;

    public DispatchSource(ObfuscatedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
