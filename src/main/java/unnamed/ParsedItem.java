package unnamed;

import java.util.Iterator;

/** A sequence of values, produced as it is iterated. */
public interface ParsedItem extends Iterable<Object> {
    @Override
    Iterator<Object> iterator();
}
