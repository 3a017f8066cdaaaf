/*
 * Contract for a video codec wrapper. It covers lifecycle calls (start, stop, reset, release),
 * input queueing ended by signalEndOfStream, output attached to a Surface with a listener, and
 * frame rendering by playback position. It also covers settings such as speed, scaling mode, low
 * latency and a DRM session. Only render and supportsFormat declare CodecException.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface VideoCodecAdapter {
  void attachOutput(Surface surface, OutputListener outputListener);

  boolean flushIfNeeded(boolean force);

  void flushOutput();

  Surface getInputSurface();

  boolean isInstantiated();

  boolean isReady();

  void queueInputBuffer(int inputType, long timeUs, RequestInfo requestInfo, List list);

  void release();

  void releaseFrames();

  void render(long positionUs, long elapsedRealtimeUs) throws CodecException;

  void reset();

  void setBufferListeners(List list);

  void setDrainingEnabled(boolean enabled);

  void setDrmSession(DrmSession drmSession);

  void setLowLatency(boolean enabled);

  void setPlaybackSpeed(float speed);

  void setPresentationTime(long timeUs);

  void setScalingMode(int scalingMode);

  void setStreamInfo(StreamInfo streamInfo, StreamCallback streamCallback);

  void signalEndOfStream();

  void start();

  void stop();

  boolean supportsFormat(RequestInfo requestInfo) throws CodecException;

  boolean tryRenderFrame(long timeUs, RenderCallback renderCallback);
}
