/*
 * Scales the zoom controller's current size by each pinch step's factor.
 */
package unnamed;

import android.view.ScaleGestureDetector;

/** Pinching the selfie bubble resizes it. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomController controller;

    public ScaleListener(ZoomController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Size 200 at factor 1.1 becomes 220; fractions are truncated.
        controller.setSize((int) (controller.currentSize * detector.getScaleFactor()), false);
        return true;
    }
}
