package unnamed;

/** A base URL of a stream, with the service location (key), priority and weight it is picked by. */
public final class IndexCandidate {
    public final String url;
    public final String key;
    public final int priority;
    public final int weight;

    public IndexCandidate(String url, String key, int priority, int weight) {
        this.url = url;
        this.key = key;
        this.priority = priority;
        this.weight = weight;
    }
}
