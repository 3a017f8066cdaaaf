package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;

/** Decodes base64 "data:" URLs into the bytes they carry. */
public final class DataUrlDecoder {
    private DataUrlDecoder() {
    }

    /**
     * Returns a stream over the decoded payload; throws IllegalArgumentException when url is not a
     * base64 data URL.
     */
    public static ByteArrayInputStream decode(String url) {
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = url.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String beforeComma = url.substring(0, commaIndex);
        if (!beforeComma.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        byte[] bytes = Base64.decode(url.substring(commaIndex + 1), Base64.DEFAULT);
        return new ByteArrayInputStream(bytes);
    }
}
