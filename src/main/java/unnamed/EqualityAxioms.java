/*
 * Declares one check that decides whether two type constructors count as equal.
 */
package unnamed;

/** Pairs of type constructors a type check treats as equal. */
public interface EqualityAxioms {
    boolean areEqual(TypeConstructor a, TypeConstructor b);
}
