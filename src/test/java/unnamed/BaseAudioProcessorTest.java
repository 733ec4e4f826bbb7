/*
 * Checks the configure, flush and reset cycle of BaseAudioProcessor through a pass-through
 * subclass that records the format in force when input arrives. configure only stages a format,
 * and flush makes it the current inputFormat, so audio queued between the two is still handled in
 * the old format. An unsupported rate yields NOT_SET and an inactive processor. reset returns
 * everything to that state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAudioProcessorTest {
    /** Passes input through, noting the input format it was processed in. */
    static final class PassThrough extends BaseAudioProcessor {
        AudioFormat processedIn;

        @Override
        public AudioFormat onConfigure(AudioFormat inputAudioFormat) {
            // An 8000 Hz input is refused with NOT_SET, which leaves the processor inactive; any
            // other rate passes unchanged.
            return inputAudioFormat.sampleRate == 8000 ? AudioFormat.NOT_SET : inputAudioFormat;
        }

        @Override
        public void queueInput(ByteBuffer input) {
            // inputFormat is the base class's current format, which changes only on flush.
            processedIn = inputFormat;
            // replaceOutputBuffer gives room for at least the input's size; flip makes the copied
            // bytes readable through getOutput.
            replaceOutputBuffer(input.remaining()).put(input).flip();
        }
    }

    private static final AudioFormat STEREO_44 = new AudioFormat(44100, 2, C.ENCODING_PCM_16BIT);
    private static final AudioFormat MONO_48 = new AudioFormat(48000, 1, C.ENCODING_PCM_16BIT);

    @Test
    public void aNewConfigurationAppliesOnlyAfterFlush() throws Exception {
        PassThrough processor = new PassThrough();
        // assertSame relies on configure returning onConfigure's result as the very same instance.
        assertSame(STEREO_44, processor.configure(STEREO_44));
        processor.flush();
        processor.queueInput(ByteBuffer.wrap(new byte[4]));
        assertSame(STEREO_44, processor.processedIn);

        // audio queued before the flush is still in the old format
        assertSame(MONO_48, processor.configure(MONO_48));
        processor.queueInput(ByteBuffer.wrap(new byte[4]));
        assertSame(STEREO_44, processor.processedIn);
        // Four bytes in, four bytes out.
        assertEquals(4, processor.getOutput().remaining());

        processor.flush();
        processor.queueInput(ByteBuffer.wrap(new byte[4]));
        assertSame(MONO_48, processor.processedIn);
    }

    @Test
    public void anUnhandledFormatLeavesTheProcessorInactiveAndResetForgetsEverything() throws Exception {
        PassThrough processor = new PassThrough();
        assertSame(AudioFormat.NOT_SET, processor.configure(new AudioFormat(8000, 1, C.ENCODING_PCM_16BIT)));
        assertFalse(processor.isActive());

        processor.configure(STEREO_44);
        processor.flush();
        processor.queueEndOfStream();
        // After a flush there is no output pending, so the end is reached as soon as the input
        // ends.
        assertTrue(processor.isEnded());
        processor.reset();
        assertFalse(processor.isActive());
        assertFalse(processor.isEnded());
        assertSame(AudioFormat.NOT_SET, processor.inputFormat);
    }
}
