package unnamed;

import java.util.Comparator;

/** Orders base-URL candidates by priority (lowest first), then by key. */
public final class ComparatorFactory implements Comparator<IndexCandidate> {
    public final int kind;

    public ComparatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(IndexCandidate a, IndexCandidate b) {
        int byPriority = Integer.compare(a.priority, b.priority);
        return byPriority != 0 ? byPriority : a.key.compareTo(b.key);
    }
}
