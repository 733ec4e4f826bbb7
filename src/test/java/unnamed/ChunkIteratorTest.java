/*
 * Checks that ChunkIterator walks a sample-to-chunk table and a chunk-offset table together,
 * giving each chunk's offset and sample count in turn. It covers both reader types, ParsableBytes
 * and ParsableLongArray, and both 4-byte and 8-byte offsets. It also checks that a table whose
 * first entry does not begin at chunk 1 is refused in the constructor. The box helpers build the
 * byte layout both readers take, and walk drains the iterator into one string so a single
 * assertion covers the whole sequence.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.ParserException;

import java.nio.ByteBuffer;

import org.junit.Test;

public class ChunkIteratorTest {
    /** A full box: 8 header bytes, 4 version/flags bytes, the entry count, then the values. */
    private static byte[] box(int count, long... values) {
        // Delegates with longs false, so every value is written as a 4-byte int.
        return box(false, count, values);
    }

    private static byte[] box(boolean longs, int count, long... values) {
        // 12 bytes of header and version/flags, 4 for the count, then 4 or 8 per value; three
        // longs give 16 + 24 = 40 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(16 + values.length * (longs ? 8 : 4));
        // The first 12 bytes stay zero; position 12 is where the entry count goes.
        buffer.position(12);
        // The count is written as given, not taken from values.length; STSC passes six values with
        // count 2, two entries of three fields each.
        buffer.putInt(count);
        for (long value : values) {
            // The int cast keeps the low 32 bits, so 0xFFFFFFF0L is stored as a negative int, and
            // the first test expects it back as 4294967280.
            if (longs) buffer.putLong(value); else buffer.putInt((int) value);
        }
        return buffer.array();
    }

    // stsc: chunks 1-2 hold 3 samples, chunks 3 on hold 1 (first_chunk, samples, description)
    private static final long[] STSC = {1, 3, 1, 3, 1, 1};

    private static String walk(ChunkIterator chunks) {
        StringBuilder out = new StringBuilder();
        // Each true from moveNext leaves offset and numSamples set for the next chunk; false ends
        // the walk.
        while (chunks.moveNext()) {
            out.append(chunks.offset).append(':').append(chunks.numSamples).append(' ');
        }
        // trim drops the space after the last entry.
        return out.toString().trim();
    }

    @Test
    public void theIteratorYieldsEachChunksOffsetAndSampleCount() throws Exception {
        // Four offsets for chunks 1 to 4; by STSC, chunks 1 and 2 hold 3 samples and every chunk
        // from 3 on holds 1, so chunk 4 also gets 1.
        ChunkIterator chunks = new ChunkIterator(new ParsableBytes(box(2, STSC)),
                new ParsableBytes(box(4, 100, 200, 300, 0xFFFFFFF0L)), false);
        assertEquals("100:3 200:3 300:1 4294967280:1", walk(chunks));
    }

    @Test
    public void longOffsetsAndTheSecondReaderWalkTheSameWay() throws Exception {
        // The last argument true makes the offsets 8 bytes wide, needed here because each value is
        // above the int range.
        ChunkIterator chunks = new ChunkIterator(new ParsableLongArray(box(2, STSC)),
                new ParsableLongArray(box(true, 3, 5_000_000_000L, 5_000_000_100L, 5_000_000_200L)), true);
        // The iterator reports mode 1 when built with true.
        assertEquals(1, chunks.mode);
        assertEquals("5000000000:3 5000000100:3 5000000200:1", walk(chunks));
    }

    @Test
    public void aTableNotStartingAtChunkOneIsRejected() {
        ParserException e = assertThrows(ParserException.class, () -> new ChunkIterator(
                new ParsableBytes(box(1, 2, 3, 1)), new ParsableBytes(box(1, 100)), false));
        assertTrue(e.getMessage().contains("first_chunk must be 1"));
        // The ParsableLongArray reader reports the same bad table as LongParserException.
        assertThrows(LongParserException.class, () -> new ChunkIterator(
                new ParsableLongArray(box(1, 2, 3, 1)), new ParsableLongArray(box(1, 100)), false));
    }
}
