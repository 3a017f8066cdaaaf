package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Gives a view a round (oval) outline, for clipping and shadow. */
public final class RoundOutline extends ViewOutlineProvider {
    public RoundOutline() {
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
