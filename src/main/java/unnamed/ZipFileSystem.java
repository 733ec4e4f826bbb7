/*
 * Serves an okio FileSystem view of a zip from a prebuilt map of entries, and reads the zip file
 * through the underlying file system only when a file's source is opened. Every lookup first
 * resolves the path against ClasspathHolder.ROOT with normalization, so relative and absolute
 * forms reach the same key. Metadata and listings come straight from the map, and every write
 * operation throws IOException.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.BufferedSource;
import okio.FileHandle;
import okio.FileMetadata;
import okio.FileSystem;
import okio.InflaterSource;
import okio.Okio;
import okio.Path;
import okio.Sink;
import okio.Source;

/** A read-only file system over the entries of a zip file. */
public final class ZipFileSystem extends FileSystem {
    private static final int LOCAL_FILE_HEADER_SIGNATURE = 0x4034b50;
    private static final int COMPRESSION_METHOD_STORED = 0;
    private static final int COMPRESSION_METHOD_DEFLATED = 8;

    private final Path zipPath;
    private final FileSystem fileSystem;
    private final LinkedHashMap<Path, ZipEntryInfo> entries;

    /**
     * entries is expected to hold the root and every parent directory, as buildIndex produces.
     * Otherwise lookups of those directories return null.
     */
    public ZipFileSystem(Path zipPath, FileSystem fileSystem, LinkedHashMap entries) {
        this.zipPath = zipPath;
        this.fileSystem = fileSystem;
        this.entries = entries;
    }

    @Override
    public Path canonicalize(Path path) throws IOException {
        // Normalizing folds . and .. segments, so a/../b and b resolve to the same key.
        Path canonical = ClasspathHolder.ROOT.resolve(path, true);
        if (!entries.containsKey(canonical)) {
            throw new FileNotFoundException(path.toString());
        }
        return canonical;
    }

    @Override
    public FileMetadata metadataOrNull(Path path) {
        ZipEntryInfo entry = entries.get(ClasspathHolder.ROOT.resolve(path, true));
        if (entry == null) {
            return null;
        }
        // Files report a size and directories report none. Times and other attributes stay null
        // because the map holds none.
        return new FileMetadata(!entry.isDirectory, entry.isDirectory, null,
                entry.isDirectory ? null : entry.size, null, null, null, new LinkedHashMap<>());
    }

    @Override
    public List<Path> list(Path dir) throws IOException {
        // A null from listOrNull, meaning the path is missing or not a directory, becomes an
        // IOException here.
        List<Path> children = listOrNull(dir);
        if (children == null) {
            throw new IOException("not a directory: " + dir);
        }
        return children;
    }

    @Override
    public List<Path> listOrNull(Path dir) {
        ZipEntryInfo entry = entries.get(ClasspathHolder.ROOT.resolve(dir, true));
        // A fresh copy is returned, so callers may change it without touching the index.
        return entry == null || !entry.isDirectory ? null : new ArrayList<>(entry.children);
    }

    @Override
    public FileHandle openReadOnly(Path file) {
        throw new UnsupportedOperationException("not implemented yet!");
    }

    @Override
    public FileHandle openReadWrite(Path file, boolean mustCreate, boolean mustExist) throws IOException {
        // Like every mutating method below, this throws IOException and leaves the zip unchanged.
        throw new IOException("zip entries are not writable");
    }

    /** The entry's bytes: the local header is skipped and deflated data inflated. */
    @Override
    public Source source(Path file) throws IOException {
        ZipEntryInfo entry = entries.get(ClasspathHolder.ROOT.resolve(file, true));
        if (entry == null || entry.isDirectory) {
            throw new FileNotFoundException("no such file: " + file);
        }
        Buffer data = new Buffer();
        // try-with-resources closes the handle and the source before returning, so the returned
        // Source no longer holds the zip file open and reads only from memory.
        try (FileHandle handle = fileSystem.openReadOnly(zipPath);
             BufferedSource source = Okio.buffer(handle.source(entry.offset))) {
            // The local header is read again at entry.offset because its name and extra lengths
            // may differ from the central directory's. Only this header tells where the data
            // starts.
            if (source.readIntLe() != LOCAL_FILE_HEADER_SIGNATURE) {
                throw new IOException("bad zip: no local file header at " + entry.offset);
            }
            source.skip(22L); // versions, flags, method, time, date, crc, sizes
            // The lengths are unsigned 16-bit values, so & 0xffff turns a short that reads as -1
            // into 65535.
            int nameSize = source.readShortLe() & 0xffff;
            int extraSize = source.readShortLe() & 0xffff;
            source.skip(nameSize + extraSize);
            // Exactly compressedSize bytes are copied into memory. A file that ends early throws
            // EOFException.
            source.readFully(data, entry.compressedSize);
        }
        switch (entry.compressionMethod) {
            case COMPRESSION_METHOD_STORED:
                // Stored data is returned as the buffer itself.
                return data;
            case COMPRESSION_METHOD_DEFLATED:
                // nowrap is true because zip entries hold raw deflate data, with no zlib header or
                // checksum around it.
                return new InflaterSource(data, new Inflater(true));
            default:
                throw new IOException("unsupported zip: compression method " + entry.compressionMethod);
        }
    }

    @Override
    public Sink sink(Path file, boolean mustCreate) throws IOException {
        throw new IOException("zip file systems are read-only");
    }

    @Override
    public Sink appendingSink(Path file, boolean mustExist) throws IOException {
        throw new IOException("zip file systems are read-only");
    }

    @Override
    public void createDirectory(Path dir, boolean mustCreate) throws IOException {
        throw new IOException("zip file systems are read-only");
    }

    @Override
    public void atomicMove(Path source, Path target) throws IOException {
        throw new IOException("zip file systems are read-only");
    }

    @Override
    public void delete(Path path, boolean mustExist) throws IOException {
        throw new IOException("zip file systems are read-only");
    }

    @Override
    public void createSymlink(Path source, Path target) throws IOException {
        throw new IOException("zip file systems are read-only");
    }
}
