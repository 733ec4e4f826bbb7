/*
 * Wraps one resolved text value, set at construction.
 */
package unnamed;

/** A resolved text div. */
public final class TextDiv implements DivBase {
    public final TextData text;

    public TextDiv(TextData text) {
        this.text = text;
    }
}
