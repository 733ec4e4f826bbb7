/*
 * Stores one entry's path, kind, compression method, sizes and the offset of its local header.
 * children starts empty, and ZipFiles.buildIndex fills it with the paths that sit directly under a
 * directory.
 */
package unnamed;

import java.util.ArrayList;

import okio.Path;

/** One entry of a zip's central directory; a directory lists its children. */
public final class ZipEntryInfo {
    public final Path canonicalPath;
    public final boolean isDirectory;
    public final int compressionMethod;
    public final long compressedSize;
    public final long size;
    /**
     * This is the position of the entry's local file header in the zip. Directories that
     * buildIndex creates itself get -1.
     */
    public final long offset;
    public final ArrayList<Path> children = new ArrayList<>();

    public ZipEntryInfo(Path canonicalPath, boolean isDirectory, int compressionMethod, long compressedSize,
                        long size, long offset) {
        this.canonicalPath = canonicalPath;
        this.isDirectory = isDirectory;
        this.compressionMethod = compressionMethod;
        this.compressedSize = compressedSize;
        this.size = size;
        this.offset = offset;
    }
}
