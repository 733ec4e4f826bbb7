/*
 * Parses a transport stream's program map sections on one PID into payload readers for its
 * elementary streams, stored by PID in the shared state's reader table. After one program map
 * table is read, the reader removes itself and counts down the shared number of program maps; the
 * output's tracks end when that count reaches zero. init does nothing, because everything comes
 * from the shared state.
 */
package unnamed

import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.ts.SectionPayloadReader
import androidx.media3.extractor.ts.TsPayloadReader

/**
 * Reads one program map table (the section on its PID): registers a reader for each elementary
 * stream it lists, then drops itself; the output's tracks end once every program map was read.
 */
class ProgramMapReader(@JvmField val state: TsReaderState, @JvmField val pid: Int) : SectionPayloadReader {
    /**
     * Five bytes hold the largest field group read at once, one stream entry.
     */
    private val scratch = ParsableBitArray(ByteArray(5))

    override fun init(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TsPayloadReader.TrackIdGenerator) {
    }

    override fun consume(data: ParsableByteArray) {
        // Table id 2 is a program map; the section length, version and section numbers are skipped.
        if (data.readUnsignedByte() != 2) {
            return
        }
        data.skipBytes(2)
        val programNumber = data.readUnsignedShort()
        data.skipBytes(3)
        // 3 reserved bits and the 13-bit PCR PID, then 4 reserved bits and the program info length.
        data.readBytes(scratch, 2)
        // This read replaces the first two bytes and returns the bit position to 0, so the PCR PID
        // is dropped and the 4 bits skipped next are the reserved ones before the 12-bit length.
        data.readBytes(scratch, 2)
        scratch.skipBits(4)
        data.skipBytes(scratch.readBits(12))
        // Fewer than 5 bytes cannot hold a stream entry, so the loop ends there.
        while (data.bytesLeft() >= 5) {
            // Each entry: stream type (8), reserved (3), elementary PID (13), reserved (4), ES info length (12).
            data.readBytes(scratch, 5)
            val streamType = scratch.readBits(8)
            scratch.skipBits(3)
            val elementaryPid = scratch.readBits(13)
            scratch.skipBits(4)
            val descriptors = ByteArray(scratch.readBits(12))
            data.readBytes(descriptors, 0, descriptors.size)
            // A PID that already has a reader keeps it; its descriptors were still read, so the
            // next entry starts in the right place.
            if (state.readers.get(elementaryPid) != null) {
                continue
            }
            val esInfo = TsPayloadReader.EsInfo(streamType, null, 0, emptyList(), descriptors)
            // Stream types the factory has no reader for return null and are skipped.
            val reader = state.factory.createPayloadReader(streamType, esInfo) ?: continue
            // 8192 is one more than the largest 13-bit PID.
            reader.init(state.timestampAdjuster, state.output, TsPayloadReader.TrackIdGenerator(programNumber, elementaryPid, 8192))
            state.readers.put(elementaryPid, reader)
        }
        // Removing its own PID stops later copies of this table from being parsed; a section with
        // another table id returns earlier and stays registered.
        state.readers.remove(pid)
        // e.g. with two programs the count goes from 2 to 1 to 0, and tracks end only after the
        // second map is read.
        state.remainingPmtCount--
        if (state.remainingPmtCount == 0) {
            state.output.endTracks()
        }
    }
}
