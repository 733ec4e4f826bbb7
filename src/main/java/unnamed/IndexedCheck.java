/*
 * Adds no behaviour; its constructor only forwards the index to IndexedValidator.
 */
package unnamed;

/** A numbered validator, as IndexedValidator. */
public final class IndexedCheck extends IndexedValidator {
    public IndexedCheck(int index) {
        super(index);
    }
}
