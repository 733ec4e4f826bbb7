package unnamed;

import java.util.TreeMap;

public final class EmptyDocumentKeys {
    public static final DocumentSortedMap empty = new DocumentSortedMap(new TreeMap<>());
}
