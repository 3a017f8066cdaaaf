package unnamed;

import android.graphics.Matrix;

/**
 * The metadata of a camera image: its tags (b), timestamp (e), rotation in degrees, the sensor to
 * buffer transform, and its flash state (d).
 */
public final class ImageMetadata {
    public final ImageTagBundle tags;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransform;
    public final int flashState;

    public ImageMetadata(ImageTagBundle tags, long timestamp, int rotationDegrees, Matrix sensorToBufferTransform, int flashState) {
        this.tags = tags;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.flashState = flashState;
    }

    public ImageTagBundle b() {
        return tags;
    }

    public int d() {
        return flashState;
    }

    public long e() {
        return timestamp;
    }
}
