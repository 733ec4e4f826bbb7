package unnamed;

/** Kind 11: a database's info with the persistence key its local data is kept under. */
public class DataSourceFactory2 {
    public static final Object DEFAULT = new Object();
    public final int kind;
    public final Object first;
    public final Object second;

    public DataSourceFactory2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
