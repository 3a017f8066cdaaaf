/*
 * Holds the four edges of a crop rectangle as long values, fixed once the object is built.
 */
package unnamed;

/** A crop rectangle in frame pixels. */
public final class CropBounds {
    public final long left;
    public final long top;
    public final long right;
    public final long bottom;

    /**
     * The edges are stored as given, with no check of their order or range.
     */
    public CropBounds(long left, long top, long right, long bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
