/*
 * Holds only the kind code; the component that reads it decides which fact to report.
 */
package unnamed;

/** Which platform fact a user-agent component reports (2: target SDK, 3: min SDK, 4: device kind, else installer). */
public final class PlatformAttribute {
    public final int kind;

    public PlatformAttribute(int kind) {
        this.kind = kind;
    }
}
