package unnamed;

/** A point on the preview in normalized coordinates: x and y from 0 to 1. */
public final class NormalizedPoint {
    public final float x;
    public final float y;

    public NormalizedPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
