package unnamed;

/** A file to send in an MMS: its path and its MIME type. */
public final class Attachment {
    public final String path;
    public final String mime;

    public Attachment(String path, String mime) {
        this.path = path;
        this.mime = mime;
    }

    @Override
    public String toString() {
        return "Attachment(path=" + path + ", mime=" + mime + ")";
    }
}
