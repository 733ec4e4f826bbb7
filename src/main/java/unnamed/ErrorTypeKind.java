/*
 * Lists the two reasons an error type can record as its kind.
 */
package unnamed;

/** Why an error type stands where a type could not be made. */
public enum ErrorTypeKind {
    INTERSECTION_OF_ERROR_TYPES,
    CANNOT_COMPUTE_ERASED_BOUND
}
