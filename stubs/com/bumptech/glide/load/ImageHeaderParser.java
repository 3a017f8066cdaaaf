// Stand-in for com.bumptech.glide.load.ImageHeaderParser (Glide): only the members this app calls.
package com.bumptech.glide.load;

/** Reads an image's type from its header bytes. */
public interface ImageHeaderParser {
    /** The encoded image kinds an image header can show. */
    enum ImageType {
        GIF(true),
        JPEG(false),
        RAW(false),
        PNG_A(true),
        PNG(false),
        WEBP_A(true),
        WEBP(false),
        ANIMATED_WEBP(true),
        AVIF(true),
        ANIMATED_AVIF(true),
        UNKNOWN(false);

        private final boolean hasAlpha;

        ImageType(boolean hasAlpha) {
            this.hasAlpha = hasAlpha;
        }

        public boolean hasAlpha() {
            return hasAlpha;
        }
    }
}
