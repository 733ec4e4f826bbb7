package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;

import okio.BufferedSource;
import okio.Path;

/** Reads a zip's central directory. */
public final class ZipFiles {
    private static final int CENTRAL_FILE_HEADER_SIGNATURE = 0x2014b50;
    private static final long MAX_32 = 0xffffffffL;

    private ZipFiles() {}

    public static String hex(int value) {
        return "0x" + Integer.toHexString(value);
    }

    /** Reads one central-directory file header, zip64 sizes and offset included. */
    public static ZipEntryInfo readEntry(BufferedSource source) throws IOException {
        int signature = source.readIntLe();
        if (signature != CENTRAL_FILE_HEADER_SIGNATURE) {
            throw new IOException("bad zip: expected " + hex(CENTRAL_FILE_HEADER_SIGNATURE) + " but was " + hex(signature));
        }
        source.skip(4L); // version made by, version needed
        int bitFlag = source.readShortLe() & 0xffff;
        if ((bitFlag & 1) != 0) {
            throw new IOException("unsupported zip: general purpose bit flag=" + hex(bitFlag));
        }
        int compressionMethod = source.readShortLe() & 0xffff;
        source.skip(8L); // time, date, crc
        long compressedSize = source.readIntLe() & MAX_32;
        long size = source.readIntLe() & MAX_32;
        int nameSize = source.readShortLe() & 0xffff;
        int extraSize = source.readShortLe() & 0xffff;
        int commentSize = source.readShortLe() & 0xffff;
        source.skip(8L); // disk number, internal and external attributes
        long offset = source.readIntLe() & MAX_32;
        String name = source.readUtf8(nameSize);
        if (name.indexOf('\u0000') != -1) {
            throw new IOException("bad zip: filename contains 0x00");
        }
        long extraLeft = extraSize;
        while (extraLeft >= 4) {
            int headerId = source.readShortLe() & 0xffff;
            int dataSize = source.readShortLe() & 0xffff;
            extraLeft -= 4 + dataSize;
            if (extraLeft < 0) {
                throw new IOException("bad zip: truncated extra field");
            }
            long read = 0;
            if (headerId == 1) {
                // zip64: the 64-bit values of the fields that were 0xffffffff, in this order
                if (size == MAX_32 && read + 8 <= dataSize) {
                    size = source.readLongLe();
                    read += 8;
                }
                if (compressedSize == MAX_32 && read + 8 <= dataSize) {
                    compressedSize = source.readLongLe();
                    read += 8;
                }
                if (offset == MAX_32 && read + 8 <= dataSize) {
                    offset = source.readLongLe();
                    read += 8;
                }
            }
            source.skip(dataSize - read);
        }
        source.skip(extraLeft + commentSize);
        Path canonicalPath = ClasspathHolder.ROOT.resolve(name, true);
        return new ZipEntryInfo(canonicalPath, name.endsWith("/"), compressionMethod, compressedSize, size, offset);
    }

    /** Entries by path, with every parent directory present and listing its children. */
    public static LinkedHashMap buildIndex(ArrayList entries) {
        LinkedHashMap<Path, ZipEntryInfo> result = new LinkedHashMap<>();
        Path root = ClasspathHolder.ROOT;
        result.put(root, new ZipEntryInfo(root, true, 0, 0L, 0L, -1L));
        ArrayList<ZipEntryInfo> sorted = new ArrayList<ZipEntryInfo>(entries);
        sorted.sort(Comparator.comparing(entry -> entry.canonicalPath));
        for (ZipEntryInfo entry : sorted) {
            if (result.put(entry.canonicalPath, entry) != null) {
                continue;
            }
            ZipEntryInfo child = entry;
            while (true) {
                Path parentPath = child.canonicalPath.parent();
                if (parentPath == null) {
                    break;
                }
                ZipEntryInfo parent = result.get(parentPath);
                if (parent != null) {
                    parent.children.add(child.canonicalPath);
                    break;
                }
                parent = new ZipEntryInfo(parentPath, true, 0, 0L, 0L, -1L);
                result.put(parentPath, parent);
                parent.children.add(child.canonicalPath);
                child = parent;
            }
        }
        return result;
    }
}
