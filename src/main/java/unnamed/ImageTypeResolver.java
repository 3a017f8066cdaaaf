package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/** Asks a list of header parsers for an image's type. */
public final class ImageTypeResolver {
    private ImageTypeResolver() {
    }

    /**
     * The first answer other than UNKNOWN; every parser reads from the start of the buffer. With no
     * buffer or no answer the type is UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List parsers, ByteBuffer buffer) {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (Object parserObject : parsers) {
            ImageHeaderReader parser = (ImageHeaderReader) parserObject;
            try {
                ImageHeaderParser.ImageType type = parser.getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } catch (IOException e) {
                // The next parser is asked.
            } finally {
                buffer.position(0);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
