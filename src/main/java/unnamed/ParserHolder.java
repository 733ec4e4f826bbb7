/*
 * Keeps one DivComponents reference, set at construction and never replaced.
 */
package unnamed;

/** Holds the parser component a nested template is written with. */
public final class ParserHolder {
    public final DivComponents component;

    public ParserHolder(DivComponents component) {
        this.component = component;
    }
}
