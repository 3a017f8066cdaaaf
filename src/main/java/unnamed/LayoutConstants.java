package unnamed;

import android.util.Pair;

/**
 * The compositor's default overlay layout: frames anchored at the centre, unscaled and not
 * offset, so the layout steps leave a frame in place.
 */
public final class LayoutConstants {
    private LayoutConstants() {
    }

    /** Where the frame is anchored on the output, in normalized device coordinates. */
    public static final Pair FRAME_TRANSLATION = Pair.create(0.0f, 0.0f);

    /** How much the frame is scaled on each axis. */
    public static final Pair LAYOUT_SCALE = Pair.create(1.0f, 1.0f);

    /** Which point of the frame sits on the anchor, in the frame's own coordinates. */
    public static final Pair LAYOUT_OFFSET = Pair.create(0.0f, 0.0f);
}
