package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.functions.Function1;

public final class CopyOnWriteCache {
  public static final AtomicReferenceFieldUpdater currentUpdater = AtomicReferenceFieldUpdater.newUpdater(
    CopyOnWriteCache.class,
    Object.class,
    "current"
  );

  private volatile Object current = Empty.MAP;

  /**
   * During the calculation, another thread might finish calculating the value for the same key and set it,
   * in this case this cache will not override that value.
   */
  public final Object getOrCompute(Class key, Function1 mappingFunction) {
    while (true) {
      Map map = (Map)current;
      Object value = map.get(key);
      if (value != null) {
        return value;
      }
      Map newMap = new HashMap(map);
      value = mappingFunction.invoke(key);
      newMap.put(key, value);

      do {
        if (currentUpdater.compareAndSet(this, map, newMap)) {
          return value;
        }
      } while (currentUpdater.get(this) == map);
      // the map was replaced concurrently, so the whole operation is retried
    }
  }

  public final Object getCached(Class key) {
    return ((Map)current).get(key);
  }
}
