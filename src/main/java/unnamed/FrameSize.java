/*
 * An immutable pixel size with value equality, a matching hash and a "WxH" text form.
 */
package unnamed;

/** A width and height in pixels. */
public final class FrameSize {
    public final int width;
    public final int height;

    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FrameSize && ((FrameSize) other).width == width && ((FrameSize) other).height == height;
    }

    @Override
    public int hashCode() {
        // Equal sizes hash alike, and swapped sizes differ: 640x480 gives 640*31+480 = 20320,
        // while 480x640 gives 15520.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
