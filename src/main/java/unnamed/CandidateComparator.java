package unnamed;

import java.util.Comparator;

/** Orders candidates by priority, lowest first, then by key. */
public final class CandidateComparator implements Comparator<IndexCandidate> {
    public final int kind;

    public CandidateComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(IndexCandidate a, IndexCandidate b) {
        int c = Integer.compare(a.priority, b.priority);
        return c != 0 ? c : a.key.compareTo(b.key);
    }
}
