/*
 * On double tap, steps the controller to the next size in a preset cycle and consumes the event.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Iterator;
import java.util.List;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomController controller;

    public ZoomGestureListener(ZoomController controller) {
        this.controller = controller;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent e) {
        // Fails on a null event before any size is computed.
        e.getClass();
        // Presets are density times 100, 160 and 260, each truncated to int, then
        // controller.maxSize, in that order.
        int i = (int) (this.controller.density * 100.0f);
        float f = this.controller.density;
        List asImmutableList = ListUtils.asListOrEmpty(new Integer[]{Integer.valueOf(i), Integer.valueOf((int) (160.0f * f)), Integer.valueOf((int) (f * 260.0f)), Integer.valueOf(this.controller.maxSize)});
        Iterator it = asImmutableList.iterator();
        Object obj;
        // Pick the first preset larger than the current size, else wrap around.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // A preset counts only if it beats the current size by more than density*8. With
            // density 2 the presets start 200, 320, 520, and from 318 the threshold is 334, so 520
            // is picked rather than 320.
            if (((Number) obj).intValue() > this.controller.currentSize + ((int) (this.controller.density * 8.0f))) {
                break;
            }
        }
        Integer num = (Integer) obj;
        // When no preset is larger, the size goes back to the first preset, 200 in the example.
        this.controller.setSize(num != null ? num.intValue() : ((Number) CollectionUtils.first(asImmutableList)).intValue(), true);
        return true;
    }
}
