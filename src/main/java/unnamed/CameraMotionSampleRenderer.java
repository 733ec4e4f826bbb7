package unnamed;

import java.nio.ByteBuffer;

public final class CameraMotionSampleRenderer extends BaseRenderer {
	public final DecoderInputBuffer motionBuffer;
	public final ParsableByteArray parsableBuffer;

	public CameraMotionListener listener;
	public long lastSampleTimeUs;

	public CameraMotionSampleRenderer() {
		super(6);
		this.motionBuffer = new DecoderInputBuffer(1, 0);
		this.parsableBuffer = new ParsableByteArray();
	}

	@Override
	public final void handleMessage(int messageType, Object payload) {
		if (messageType == 8) {
			listener = (CameraMotionListener) payload;
		}
	}

	@Override
	public final int supportsFormat(Format format) {
		String mimeType = format.sampleMimeType;
		return BaseRenderer.createCapabilities(
				"application/x-camera-motion".equals(mimeType) ? 4 : 0, 0, 0, 0);
	}

	@Override
	public final boolean isEnded() {
		return isSourceEnded();
	}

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
	public final void onPositionReset(long positionUs, boolean joining, boolean sampleStreamIsResetOnPositionChange) {
		lastSampleTimeUs = Long.MIN_VALUE;
		if (listener != null) {
			listener.onCameraMotionReset();
		}
	}

	@Override
	public final void render(long positionUs, long elapsedRealtimeUs) {
		while (!isSourceEnded() && lastSampleTimeUs < 100000L + positionUs) {
			motionBuffer.clear();

			DataSourceFactory2 stream = this.stream;
			stream.readData();
			int result = readSource(stream, motionBuffer, 0);
			if (result != -4 || motionBuffer.hasFlag(4)) break;

			lastSampleTimeUs = motionBuffer.timeUs;
			boolean belowStart = lastSampleTimeUs < startTimeUs;
			if (listener != null && !belowStart) {
				motionBuffer.flip();
				ByteBuffer data = motionBuffer.data;
				int sdkInt = Platform.sdkInt;

				float[] motion = null;
				// A motion sample holds a 4-byte header followed by three floats
				if (data.remaining() == 16) {
					byte[] buffer = data.array();
					int remaining = data.limit();
					ParsableByteArray itemList = parsableBuffer;
					itemList.reset(remaining, buffer);
					itemList.setPosition(data.arrayOffset() + 4);
					motion = new float[3];

					for (int i = 0; i < 3; ++i) {
						motion[i] = Float.intBitsToFloat(itemList.readInt());
					}
				}

				if (motion != null) {
					listener.onCameraMotion(lastSampleTimeUs - offsetUs, motion);
				}
			}
		}
	}

	@Override
	public final String getName() {
		return "CameraMotionRenderer";
	}
}
