/*
 * Plays an in-memory byte array through MediaPlayer by wrapping it once, at construction, in a
 * ByteArrayMediaDataSource; equality and hashing both go through that data source.
 */
package unnamed;

import android.media.MediaPlayer;

public final class BytesMediaSource implements MediaSource {
  public final ByteArrayMediaDataSource dataSource;

  public BytesMediaSource(byte[] bytes) {
    this.dataSource = new ByteArrayMediaDataSource(bytes);
  }

  @Override // unnamed.MediaSource
  public final void attachTo(MediaPlayer mediaPlayer) {
    // A null player throws NullPointerException before setDataSource is reached.
    mediaPlayer.getClass();
    mediaPlayer.setDataSource(this.dataSource);
  }

  @Override // unnamed.MediaSource
  public final void prepareLowLatency(LowLatencyCallback callback) {
    // Throws on every call, so this source is usable only through attachTo.
    throw new IllegalStateException("Bytes sources are not supported on LOW_LATENCY mode yet.");
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BytesMediaSource)) {
      return false;
    }
    BytesMediaSource bytesMediaSource = (BytesMediaSource) obj;
    return ObjectEquality.areEqual(this.dataSource, bytesMediaSource.dataSource);
  }

  public final int hashCode() {
    return this.dataSource.hashCode();
  }

  public final String toString() {
    return "BytesSource(dataSource=" + this.dataSource + ")";
  }
}
