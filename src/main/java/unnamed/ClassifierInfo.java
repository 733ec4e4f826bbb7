/*
 * A classifier declaration whose original is itself unless a substituted declaration overrides
 * getOriginal.
 */
package unnamed;

/** The declaration a type constructor stands for. */
public interface ClassifierInfo {
    /** The declaration this one was made from (by substitution); a plain declaration is its own. */
    default ClassifierInfo getOriginal() {
        return this;
    }
}
