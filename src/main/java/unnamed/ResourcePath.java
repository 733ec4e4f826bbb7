/*
 * Represents a path as a list of name segments, built by fromString or from given segments,
 * extended by append and shortened by popLast; ordering, equality and hashing all depend on the
 * segment list alone. The constructor keeps the list it is given without copying it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A slash-separated path of document and collection names, compared segment by segment. */
public final class ResourcePath implements Comparable<ResourcePath> {
    public static final ResourcePath EMPTY = new ResourcePath(Collections.<String>emptyList());
    public final List<String> segments;

    public ResourcePath(List<String> segments) {
        this.segments = segments;
    }

    public static ResourcePath fromString(String path) {
        ArrayList<String> segments = new ArrayList<>();
        // Empty pieces are dropped, so "/a//b/" gives [a, b], and "" gives no segments, a path
        // equal to EMPTY.
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new ResourcePath(segments);
    }

    public static ResourcePath fromSegments(String... segments) {
        return new ResourcePath(Arrays.asList(segments));
    }

    public ResourcePath append(String segment) {
        ArrayList<String> list = new ArrayList<>(segments);
        list.add(segment);
        return new ResourcePath(list);
    }

    public ResourcePath popLast() {
        // Returns a subList view over this path's own list, not a copy; on an empty path
        // subList(0, -1) throws.
        return new ResourcePath(segments.subList(0, segments.size() - 1));
    }

    public String getLastSegment() {
        return segments.get(segments.size() - 1);
    }

    public String canonicalString() {
        return String.join("/", segments);
    }

    @Override
    public int compareTo(ResourcePath other) {
        // Segments compare pairwise in order, and a shared prefix puts the shorter path first: a/b
        // sorts before a/b/c, while a/c sorts after a/b/z.
        int n = Math.min(segments.size(), other.segments.size());
        for (int i = 0; i < n; i++) {
            int c = segments.get(i).compareTo(other.segments.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(segments.size(), other.segments.size());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourcePath && segments.equals(((ResourcePath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return canonicalString();
    }
}
