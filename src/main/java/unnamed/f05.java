package unnamed;

/** A video size: width and height in pixels and the pixel aspect ratio. */
public final class f05 {
    public final int a;
    public final int b;
    public final float c;

    public f05(int a, int b, float c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
