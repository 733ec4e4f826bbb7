package unnamed;

/** The handler of a OneSignal REST request's outcome; the default ignores both. */
public class CollectionUtil {
    public void onFailure(int statusCode, String response, Throwable throwable) {
    }

    public void onSuccess(String response) {
    }

    public static Object getFirst(java.util.List list, Object defaultValue) {
        return list.isEmpty() ? defaultValue : list.get(0);
    }

    public static Object getLast(java.util.List list) {
        return list.get(list.size() - 1);
    }
}
