/*
 * Moves the floating bubble window from a single touch stream. Every event first goes to the scale
 * and gesture detectors. ACTION_DOWN saves the window and finger positions into the ref holders.
 * ACTION_MOVE either cancels the tap for multi-finger input or drags the window by the finger's
 * offset from that saved position. ACTION_UP clicks the root only if the touch is still a tap. The
 * ref holders are passed in, so the caller that builds this listener shares that state with it.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Touch on the selfie bubble: pinch and double tap go to their detectors, a one-finger drag moves the
 * bubble's window, and a touch that did not move is a click.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    /** Window position and finger position when the touch began. */
    public final IntRef windowX;
    public final WindowManager.LayoutParams params;
    public final IntRef windowY;
    public final FloatRef touchX;
    public final FloatRef touchY;
    /** Still a tap: the finger has not moved past the touch slop. */
    public final BoolRef tap;
    public final ZoomController controller;
    public final FrameLayout root;

    public DragTouchListener(ScaleGestureDetector scaleDetector, GestureDetector gestureDetector, IntRef windowX,
            WindowManager.LayoutParams params, IntRef windowY, FloatRef touchX, FloatRef touchY, BoolRef tap,
            ZoomController controller, FrameLayout root) {
        this.scaleDetector = scaleDetector;
        this.gestureDetector = gestureDetector;
        this.windowX = windowX;
        this.params = params;
        this.windowY = windowY;
        this.touchX = touchX;
        this.touchY = touchY;
        this.tap = tap;
        this.controller = controller;
        this.root = root;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Both detectors see every event, drag moves included, so a pinch or double tap is still
        // noticed alongside the switch below.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                windowX.value = params.x;
                windowY.value = params.y;
                touchX.value = event.getRawX();
                touchY.value = event.getRawY();
                tap.value = true;
                return true;
            case MotionEvent.ACTION_MOVE: {
                // A pinch resizes and does not move the window.
                if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
                    tap.value = false;
                    return true;
                }
                // Offsets are taken from the down position, not from the last move. For example,
                // with a down at raw x 100, a move at 130 and a window x of 40, the new window x
                // is 70.
                float dx = event.getRawX() - touchX.value;
                float dy = event.getRawY() - touchY.value;
                int slop = ViewConfiguration.get(root.getContext()).getScaledTouchSlop();
                if (Math.abs(dx) > slop || Math.abs(dy) > slop) {
                    tap.value = false;
                }
                // Once the slop is passed, tap stays false for the rest of the gesture, even if
                // the finger comes back, because only ACTION_DOWN sets it true again.
                if (!tap.value) {
                    params.x = windowX.value + (int) dx;
                    params.y = windowY.value + (int) dy;
                    // Any failure of the layout update is caught and ignored, so that move is
                    // dropped and the gesture goes on.
                    try {
                        controller.windowManager.updateViewLayout(root, params);
                    } catch (Exception exception) {
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (tap.value) {
                    root.performClick();
                }
                return true;
            default:
                // Every action returns true, so this listener consumes all touch events on the
                // view.
                return true;
        }
    }
}
