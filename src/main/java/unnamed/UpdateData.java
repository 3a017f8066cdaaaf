package unnamed;

/** A video size update: the new frame width and height in pixels. */
public final class UpdateData {
    public final int width;
    public final int height;

    public UpdateData(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
