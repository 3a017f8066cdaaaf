package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable that plays an animated image (a GIF) frame by frame. */
public abstract class AnimatedFrameDrawable extends Drawable {
}
