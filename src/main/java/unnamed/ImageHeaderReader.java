package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Reads the type and EXIF orientation from an encoded image's header. */
public interface ImageHeaderReader {
    /** The image type, or UNKNOWN. */
    ImageHeaderParser.ImageType getType(ByteBuffer buffer) throws IOException;

    /** The EXIF orientation, or -1 when unknown. */
    int getOrientation(ByteBuffer buffer, ByteArrayPool arrayPool);
}
