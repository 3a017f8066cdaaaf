package unnamed;

import android.graphics.Rect;
import android.util.Size;

/** An image that forwards to another one but carries its own metadata and crop rectangle. */
public final class WrappedImage implements mc2 {
    public final mc2 image;
    public final Size size;
    public final ImageMetadata metadata;
    public Rect cropRect;

    public WrappedImage(mc2 image, Size size, ImageMetadata metadata) {
        this.image = image;
        this.size = size;
        this.metadata = metadata;
    }

    @Override
    public ImageMetadata P() {
        return metadata;
    }

    public synchronized void setCropRect(Rect cropRect) {
        this.cropRect = cropRect == null ? null : new Rect(cropRect);
    }
}
