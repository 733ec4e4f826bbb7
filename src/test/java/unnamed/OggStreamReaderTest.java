/*
 * Builds a FLAC-in-Ogg header packet by hand and feeds it to OggStreamReader, followed by a seek
 * table block and a first audio packet. It checks the resulting Format, the seek table, the seeker
 * handed over at the first audio packet, and what reset clears. A second test checks how an audio
 * packet's sample count is read from the block size key in its frame header.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OggStreamReaderTest {
    /** The first Ogg packet of a FLAC stream: mapping header, "fLaC", STREAMINFO block header and body. */
    private static byte[] headerPacket() {
        // 16 min block, 16 max block, 24 min frame, 24 max frame, 20 sample rate, 3 channels-1,
        // 5 bits-1, 36 total samples, then a zero MD5
        BigInteger bits = BigInteger.valueOf(4096).shiftLeft(16).or(BigInteger.valueOf(4096))
                .shiftLeft(24).or(BigInteger.valueOf(14)).shiftLeft(24).or(BigInteger.valueOf(9000))
                .shiftLeft(20).or(BigInteger.valueOf(44100)).shiftLeft(3).or(BigInteger.ONE)
                .shiftLeft(5).or(BigInteger.valueOf(15)).shiftLeft(36).or(BigInteger.valueOf(441000));
        byte[] info = new byte[34];
        byte[] raw = bits.toByteArray();
        // The fields total 144 bits, which is 18 bytes. toByteArray may put a sign byte in front,
        // so only the last 18 bytes are copied, and the rest of the 34-byte block stays zero.
        System.arraycopy(raw, raw.length - 18, info, 0, 18);
        // 17 bytes of prefix and block header plus the 34-byte body make 51.
        byte[] packet = new byte[51];
        byte[] start = {0x7F, 'F', 'L', 'A', 'C', 1, 0, 0, 1, 'f', 'L', 'a', 'C', 0, 0, 0, 34};
        System.arraycopy(start, 0, packet, 0, start.length);
        System.arraycopy(info, 0, packet, 17, 34);
        return packet;
    }

    @Test
    public void theFlacHeadersMadeHereAreRead() {
        OggStreamReader reader = new OggStreamReader(0);
        ExtractorResult result = new ExtractorResult();
        byte[] header = headerPacket();

        assertTrue(reader.readHeaders(new ParsableByteArray(header), 0, result));
        Format format = result.format;
        assertEquals("audio/flac", format.sampleMimeType);
        assertEquals(44100, format.sampleRate);
        // The packed channel field holds 1, that is channels minus one, so the format reports 2
        // channels.
        assertEquals(2, format.channelCount);
        assertEquals(9000, format.maxInputSize);
        // The initialization data is the packet from byte 9 onward, 42 bytes in all.
        assertArrayEquals(Arrays.copyOfRange(header, 9, 51), format.initializationData.get(0));
        assertEquals(441000, reader.streamInfo.totalSamples);

        // a SEEKTABLE block with one point: sample 0 at offset 0, 4096 samples
        byte[] seekTable = new byte[22];
        seekTable[0] = (byte) 0x83;
        // A block length of 18 fits exactly one seek point after the 4-byte block header, so the
        // block is 22 bytes.
        seekTable[3] = 18;
        seekTable[21] = 0x10;
        seekTable[20] = 0x00;
        // The position passed is 51, where the first header packet ended.
        assertTrue(reader.readHeaders(new ParsableByteArray(seekTable), 51, result));
        assertEquals(1, reader.streamInfo.seekTable.pointSampleNumbers.length);
        // The seek table leaves the stream info read earlier in place.
        assertEquals(44100, reader.streamInfo.sampleRate);

        // the first audio packet ends the headers and hands over the seeker, which starts there
        assertFalse(reader.readHeaders(new ParsableByteArray(new byte[] {(byte) 0xFF, (byte) 0xF8, 0x10, 0}), 73, result));
        assertSame(reader.seeker, result.seeker);
        // The seeker's first frame offset is the position passed with the first audio packet.
        assertEquals(73, result.seeker.firstFrameOffset);
        assertSame(reader.streamInfo, result.seeker.streamMetadata);

        // reset(true) drops both the stream info and the seeker, so a following stream is read
        // from scratch.
        reader.reset(true);
        assertNull(reader.streamInfo);
        assertNull(reader.seeker);
    }

    @Test
    public void anAudioPacketsSampleCountComesFromItsBlockSizeKey() {
        OggStreamReader reader = new OggStreamReader(0);
        // Block size key 1, the high nibble of 0x10, gives a fixed 192 samples.
        assertEquals(192, reader.packetSampleCount(new ParsableByteArray(new byte[] {(byte) 0xFF, (byte) 0xF8, 0x10, 0})));
        // key 6: the size follows the UTF-8 coded frame number as one byte, minus one
        ParsableByteArray packet = new ParsableByteArray(new byte[] {(byte) 0xFF, (byte) 0xF8, 0x60, 0, 0, (byte) 0xFF});
        // The frame number 0 takes one byte, and the size byte 0xFF plus one gives 256.
        assertEquals(256, reader.packetSampleCount(packet));
        // The packet's position is still 0, so the count is read without consuming the packet.
        assertEquals(0, packet.getPosition());
        // A packet that does not start with the frame sync byte gives -1.
        assertEquals(-1, reader.packetSampleCount(new ParsableByteArray(new byte[] {3, 0, 0, 0})));
    }
}
