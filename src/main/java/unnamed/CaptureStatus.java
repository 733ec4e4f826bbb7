/*
 * Has one reason, FOR_SUBTYPING, which CapturedType records in its captureStatus field.
 */
package unnamed;

/** What a captured type was captured for. */
public enum CaptureStatus {
    FOR_SUBTYPING
}
