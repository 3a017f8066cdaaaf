package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/** Reads a color state list resource through the context, so themed colors resolve. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static ColorStateList resolve(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
