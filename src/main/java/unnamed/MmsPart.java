package unnamed;

/**
 * One body part of an MMS: its content type, name (file name or Content-Location, may be null),
 * Content-ID, Content-Location, charset (MIBenum, 0 when not given) and data.
 */
public final class MmsPart {
    public final String contentType;
    public final String name;
    public final String contentId;
    public final String contentLocation;
    public final int charset;
    public final byte[] payload;

    public MmsPart(String contentType, String name, String contentId, String contentLocation, int charset, byte[] payload) {
        this.contentType = contentType;
        this.name = name;
        this.contentId = contentId;
        this.contentLocation = contentLocation;
        this.charset = charset;
        this.payload = payload;
    }
}
