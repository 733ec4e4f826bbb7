/*
 * Stores a kind tag and two untyped values. Only map reads them: it treats first as a PairFunction
 * and second as that function's fixed first argument, and it never looks at kind.
 */
package unnamed;

/**
 * Kind 11: a database's info with the persistence key its local data is kept under. Kind 25: maps an
 * element through a two-argument function (first) with a fixed first argument (second).
 */
public class DataSourceFactory2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DataSourceFactory2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public Object map(Object element) {
        return ((PairFunction) first).applyPair(second, element);
    }
}
