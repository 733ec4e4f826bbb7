/*
 * Three-way enum: nullable, not-null, or forcing a type to stay flexible.
 */
package unnamed;

/** The nullability a Java annotation gives a type. */
public enum NullabilityQualifier {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
