package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

/** Reads an encoded image: its type, its EXIF orientation, and the decoded bitmap. */
public interface ImageSourceReader {
    ImageHeaderParser.ImageType getImageType();

    /** The EXIF orientation, or -1 when unknown. */
    int getImageOrientation();

    Bitmap decodeBitmap(BitmapFactory.Options options);
}
