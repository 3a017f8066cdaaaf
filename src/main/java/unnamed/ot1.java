package unnamed;

/** A media format: sample MIME type and, for video, width and height in pixels. */
public final class ot1 {
    public final String a;
    public final int b;
    public final int c;

    public ot1(String a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
