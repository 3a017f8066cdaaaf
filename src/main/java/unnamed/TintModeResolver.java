package unnamed;

import android.graphics.PorterDuff;

/** Maps the int values of the tint mode attribute to blend modes. */
public final class TintModeResolver {
    private TintModeResolver() {
    }

    /** Values outside the attribute's enum give null. */
    public static PorterDuff.Mode fromInt(int value) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return null;
        }
    }
}
