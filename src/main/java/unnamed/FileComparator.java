/*
 * Orders files by last-modified time; every kind uses the same rule.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/** File orders, picked by kind; kind 18 puts the newest file first. */
public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        switch (kind) {
            default:
                // The arguments are swapped to sort in descending order; a missing file reports 0
                // from lastModified, so it sorts last.
                return Long.compare(second.lastModified(), first.lastModified());
        }
    }
}
