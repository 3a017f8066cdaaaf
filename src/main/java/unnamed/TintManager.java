package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/** The shared tint lookup for view backgrounds, and the step that applies a tint to a drawable. */
public final class TintManager {
    /** The blend mode used when a tint list is set without a mode. */
    public static final PorterDuff.Mode defaultMode = PorterDuff.Mode.SRC_IN;

    public static TintManager instance;

    public TintListCache cache;

    /** Creates the shared instance once; later calls keep the first one. */
    public static synchronized void init() {
        if (instance == null) {
            TintManager tintManager = new TintManager();
            tintManager.cache = new TintListCache();
            instance = tintManager;
        }
    }

    /**
     * Sets a color filter from the tint's list (its color for state) and mode. With neither set,
     * any color filter is cleared; a set mode without a list also clears it.
     */
    public static void applyTint(Drawable drawable, TintInfo tint, int[] state) {
        if (tint.hasTintList || tint.hasTintMode) {
            ColorStateList tintList = tint.hasTintList ? tint.tintList : null;
            PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : defaultMode;
            if (tintList == null || mode == null) {
                drawable.setColorFilter(null);
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(tintList.getColorForState(state, 0), mode));
            }
        } else {
            drawable.clearColorFilter();
        }
    }
}
