/*
 * Holds a stream title, URL and raw metadata bytes, and copies only a non-null title into a
 * MetadataBuilder. equals and hashCode use just the raw bytes, so two instances with equal bytes
 * are equal even when their titles or URLs differ.
 */
package unnamed;

import java.util.Arrays;

public final class IcyMetadata implements MetadataEntry {

    public final String title;
    public final String url;
    public final byte[] rawMetadata;

    public IcyMetadata(String title, String url, byte[] rawMetadata) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override // unnamed.MetadataEntry
    public final void populateMetadata(MetadataBuilder builder) {
        String title = this.title;
        // A null title leaves whatever title the builder already has.
        if (title != null) {
            builder.title = title;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other != null && IcyMetadata.class == other.getClass() && Arrays.equals(this.rawMetadata, ((IcyMetadata) other).rawMetadata);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.rawMetadata);
    }

    public final String toString() {
        byte[] metadata = this.rawMetadata;
        // Reads the length of rawMetadata, so this throws NullPointerException when the bytes are
        // null.
        return "ICY: title=\"" + this.title + "\", url=\"" + this.url + "\", rawMetadata.length=\"" + metadata.length + "\"";
    }
}
