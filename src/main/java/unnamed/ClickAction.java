package unnamed;

import android.view.View;

/** A click listener, told apart by kind: 2 switches the selfie bubble's light on or off. */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                ZoomController controller = (ZoomController) target;
                // Off keeps the level it had, so the next tap brings the same level back.
                if (ZoomController.light > 0.0) {
                    ZoomController.lightLast = ZoomController.light;
                    ZoomController.light = 0.0;
                } else {
                    ZoomController.light = ZoomController.lightLast > 0.0 ? ZoomController.lightLast : 0.5;
                }
                controller.updateLight();
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
