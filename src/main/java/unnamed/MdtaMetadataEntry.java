package unnamed;

import java.util.Arrays;

/**
 * A metadata entry of an MP4 "mdta" box: a key and its value bytes, with the locale and type
 * indicators (type 23 is a big-endian float32).
 */
public final class MdtaMetadataEntry implements MetadataEntry {
    public final String key;
    public final byte[] value;
    public final int localeIndicator;
    public final int typeIndicator;

    public MdtaMetadataEntry(String key, byte[] value, int localeIndicator, int typeIndicator) {
        this.key = key;
        this.value = value;
        this.localeIndicator = localeIndicator;
        this.typeIndicator = typeIndicator;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != MdtaMetadataEntry.class) {
            return false;
        }
        MdtaMetadataEntry entry = (MdtaMetadataEntry) other;
        return key.equals(entry.key) && Arrays.equals(value, entry.value)
                && localeIndicator == entry.localeIndicator && typeIndicator == entry.typeIndicator;
    }

    @Override
    public int hashCode() {
        return (((key.hashCode() + 527) * 31 + Arrays.hashCode(value)) * 31 + localeIndicator) * 31 + typeIndicator;
    }

    @Override
    public String toString() {
        return "mdta: key=" + key;
    }
}
