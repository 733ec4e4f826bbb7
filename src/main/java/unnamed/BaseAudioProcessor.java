/*
 * Gives Media3 audio processors a shared lifecycle. configure records a pending input format and
 * asks the subclass for the matching output format. flush promotes both pending formats to the
 * live ones and drops queued output, and reset flushes and then clears every format and the
 * reusable buffer. Subclasses fill output through replaceOutputBuffer, which reuses one direct
 * buffer, and consumers drain it with getOutput. isEnded turns true once end of stream is queued
 * and the last output has been taken.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    public ByteBuffer buffer = EMPTY_BUFFER;
    public AudioFormat outputFormat;
    public AudioFormat inputFormat;
    public AudioFormat pendingInputFormat;
    public boolean inputEnded;
    public AudioFormat pendingOutputFormat;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;

    public BaseAudioProcessor() {
        outputFormat = AudioFormat.NOT_SET;
        inputFormat = AudioFormat.NOT_SET;
        pendingInputFormat = AudioFormat.NOT_SET;
        pendingOutputFormat = AudioFormat.NOT_SET;
    }

    @Override
    public ByteBuffer getOutput() {
        // Hands pending output over only once: a second call before new output returns the empty
        // buffer, which is what isEnded checks for.
        ByteBuffer outputBuffer = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;

        return outputBuffer;
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public final AudioFormat configure(
            AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        pendingInputFormat = inputAudioFormat;
        pendingOutputFormat = onConfigure(inputAudioFormat);
        // isActive reads the pending output format, so a new configuration decides activity here,
        // before flush applies it. An inactive processor reports NOT_SET.
        return isActive() ? pendingOutputFormat : AudioFormat.NOT_SET;
    }

    public void onFlush() {
    }

    @Override
    public final void flush() {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
        inputFormat = pendingInputFormat;
        outputFormat = pendingOutputFormat;
        onFlush();
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }


    public final ByteBuffer replaceOutputBuffer(int outputSize) {
        // Grows only when too small. A 4096-byte request against a 2048-byte buffer allocates a
        // new 4096-byte direct buffer; otherwise the existing one is cleared and reused.
        if (buffer.capacity() < outputSize) {
            buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }

        outputBuffer = buffer;
        return buffer;
    }

    public abstract AudioFormat onConfigure(AudioFormat inputAudioFormat)
            throws UnhandledAudioFormatException;

    @Override
    public boolean isActive() {
        return pendingOutputFormat != AudioFormat.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void reset() {
        flush();
        buffer = EMPTY_BUFFER;
        inputFormat = AudioFormat.NOT_SET;
        outputFormat = AudioFormat.NOT_SET;
        pendingInputFormat = AudioFormat.NOT_SET;
        pendingOutputFormat = AudioFormat.NOT_SET;
        onReset();
    }
}
