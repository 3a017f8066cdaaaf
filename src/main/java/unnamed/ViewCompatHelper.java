package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Field;

/** View helpers across API levels. */
public final class ViewCompatHelper {
    /** Read by the background helper only to load this class; nothing sets it, so it stays null. */
    public static Field tintField;

    private ViewCompatHelper() {
    }

    /** From API 29 the view keeps the attribute data for inspection; older versions skip it. */
    public static void recordAttributes(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, 0);
        }
    }
}
