package unnamed;

public abstract class ValueHolder extends BaseHolder {

    public ValueHolder(Object value) {
        super(value);
    }
}
