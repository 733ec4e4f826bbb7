package unnamed;

import java.util.List;

public final class CollectionUtil {
    public static Object getFirst(List list, Object defaultValue) {
        return list.isEmpty() ? defaultValue : list.get(0);
    }

    public static Object getLast(List list) {
        return list.get(list.size() - 1);
    }
}
