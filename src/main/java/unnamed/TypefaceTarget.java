package unnamed;

import android.graphics.Typeface;

/** Applies a typeface once it has been loaded. */
public interface TypefaceTarget {
    void apply(Typeface typeface);
}
