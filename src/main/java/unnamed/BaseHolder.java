package unnamed;

/** A box around one value. */
public class BaseHolder {
    public Object value;

    public BaseHolder(Object value) {
        this.value = value;
    }
}
