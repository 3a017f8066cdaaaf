package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Transcodes a bitmap resource into its compressed bytes (a ResourceHandle holding a byte[]),
 * recycling the bitmap afterwards. A null resource gives null.
 */
public final class BitmapBytesConverter implements ResourceConverter {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesConverter(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public ResourceHandle transcode(ResourceHandle resource, TranscodeOptions options) {
        if (resource == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress(format, quality, out);
        if (resource instanceof BitmapResourceHandle) {
            ((BitmapResourceHandle) resource).recycle();
        }
        byte[] bytes = out.toByteArray();
        return () -> bytes;
    }
}
