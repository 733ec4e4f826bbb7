/*
 * Holder that passes its value unchanged to the BaseHolder constructor.
 */
package unnamed;

public class ValueHolder extends BaseHolder {

    public ValueHolder(Object value) {
        super(value);
    }
}
