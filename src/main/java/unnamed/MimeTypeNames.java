package unnamed;

/** Mime type names as used in requests. */
public final class MimeTypeNames {
    private MimeTypeNames() {
    }

    public static String of(String mimeType) {
        return mimeType;
    }
}
