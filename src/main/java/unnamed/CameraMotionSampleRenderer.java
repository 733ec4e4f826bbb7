/*
 * Turns camera-motion samples from a media track into three-float rotation arrays for a listener
 * that a player message supplies. render reads samples until it holds one at least 100 ms past the
 * playback position. It skips samples stamped before the last reset position, and it passes on
 * only 16-byte samples, with times made relative to the stream offset. Position resets and
 * disabling call the listener's reset callback, and a reset also clears the read-ahead timestamp.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.video.spherical.CameraMotionListener;

import java.nio.ByteBuffer;

public final class CameraMotionSampleRenderer extends BaseRenderer {
	public final DecoderInputBuffer motionBuffer;
	public final ParsableByteArray parsableBuffer;

	public CameraMotionListener listener;
	/**
	 * Time of the most recently read sample; set to Long.MIN_VALUE on reset so the next render
	 * reads at least once.
	 */
	public long lastSampleTimeUs;

	public CameraMotionSampleRenderer() {
		super(C.TRACK_TYPE_CAMERA_MOTION);
		// Replacement mode 1 (normal) lets the buffer be reallocated to fit each sample; render
		// later reads its backing array directly.
		this.motionBuffer = new DecoderInputBuffer(1, 0);
		this.parsableBuffer = new ParsableByteArray();
	}

	@Override
	public final void handleMessage(int messageType, Object payload) {
		if (messageType == MSG_SET_CAMERA_MOTION_LISTENER) {
			listener = (CameraMotionListener) payload;
		}
	}

	@Override
	public final int supportsFormat(Format format) {
		String mimeType = format.sampleMimeType;
		return RendererCapabilities.create(
				MimeTypes.APPLICATION_CAMERA_MOTION.equals(mimeType) ? C.FORMAT_HANDLED : C.FORMAT_UNSUPPORTED_TYPE, 0, 0, 0);
	}

	@Override
	public final boolean isEnded() {
		return hasReadStreamToEnd();
	}

	/**
	 * Always ready, so missing motion data never stalls playback.
	 */
	@Override
	public final boolean isReady() {
		return true;
	}

	@Override
	public final void onDisabled() {
		if (listener != null) {
			listener.onCameraMotionReset();
		}
	}

	@Override
	public final void onPositionReset(long positionUs, boolean joining) {
		lastSampleTimeUs = Long.MIN_VALUE;
		if (listener != null) {
			listener.onCameraMotionReset();
		}
	}

	@Override
	public final void render(long positionUs, long elapsedRealtimeUs) {
		// Reads ahead of playback: at positionUs 2,000,000 it keeps reading until a sample stamped
		// at or after 2,100,000 has been read.
		while (!hasReadStreamToEnd() && lastSampleTimeUs < 100000L + positionUs) {
			motionBuffer.clear();

			int result = readSource(getFormatHolder(), motionBuffer, 0);
			// Stops when no sample was read, for example when a format was read or nothing is
			// available yet.
			if (result != C.RESULT_BUFFER_READ || motionBuffer.isEndOfStream()) break;

			lastSampleTimeUs = motionBuffer.timeUs;
			// Samples before the last reset position are read and consumed but not delivered.
			boolean belowStart = lastSampleTimeUs < getLastResetPositionUs();
			if (listener != null && !belowStart) {
				motionBuffer.flip();
				ByteBuffer data = motionBuffer.data;

				float[] motion = null;
				// A motion sample holds a 4-byte header followed by three floats
				if (data.remaining() == 16) {
					byte[] buffer = data.array();
					// The limit and the header skip both count from the start of the backing
					// array, so arrayOffset is added to the start position.
					int remaining = data.limit();
					parsableBuffer.reset(buffer, remaining);
					parsableBuffer.setPosition(data.arrayOffset() + 4);
					motion = new float[3];

					for (int i = 0; i < 3; ++i) {
						motion[i] = Float.intBitsToFloat(parsableBuffer.readInt());
					}
				}

				if (motion != null) {
					// Subtracting the stream offset turns renderer time into media time.
					listener.onCameraMotion(lastSampleTimeUs - getStreamOffsetUs(), motion);
				}
			}
		}
	}

	@Override
	public final String getName() {
		return "CameraMotionRenderer";
	}
}
