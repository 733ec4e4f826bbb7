/*
 * Every property is @JvmField, so Java code reads them as plain fields. @JvmOverloads gives Java a
 * two-argument constructor that defaults to DefaultTsPayloadReaderFactory. readers starts empty
 * and remainingPmtCount starts at 0, and both are mutable state shared by whoever holds this
 * object.
 */
package unnamed

import android.util.SparseArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory
import androidx.media3.extractor.ts.TsPayloadReader

/**
 * The state a transport stream's table readers share: the reader of each PID, how many program
 * maps are still to be read, and what new elementary stream readers are made and set up with.
 */
class TsReaderState @JvmOverloads constructor(
    @JvmField val timestampAdjuster: TimestampAdjuster,
    @JvmField val output: ExtractorOutput,
    @JvmField val factory: TsPayloadReader.Factory = DefaultTsPayloadReaderFactory(),
) {
    @JvmField val readers = SparseArray<TsPayloadReader>()
    @JvmField var remainingPmtCount = 0
}
