package unnamed;

/** A width by height grid of byte cells, indexed cells[y][x], used while laying out a QR code. */
public final class ByteMatrix {
    public final int width;
    public final int height;
    public final byte[][] cells;

    public ByteMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.cells = new byte[height][width];
    }
}
