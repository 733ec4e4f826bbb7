/*
 * Holds the data source passed to the constructor and starts with an empty set of touched fields
 * and an empty list of transforms, both typed as Object. DEFAULT_OPTIONS is one shared marker
 * object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * What parsing user data collects: the fields it touched and the transforms it met. The data
 * source: 1 set, 2 merge set, 3 update, 4 argument, 5 array argument.
 */
public final class Accumulator {
    public static final Object DEFAULT_OPTIONS = new Object();
    public final int dataSource;
    public final Object fieldMask = new HashSet<Object>();
    public final Object fieldTransforms = new ArrayList<Object>();

    public Accumulator(int dataSource) {
        this.dataSource = dataSource;
    }
}
