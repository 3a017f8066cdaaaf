package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseArray;

import java.util.WeakHashMap;

/**
 * Tint lists kept per context and drawable resource id. No tint hooks are installed, so only lists
 * put into tintLists are found; any other id gives null.
 */
public final class TintListCache {
    public final WeakHashMap<Context, SparseArray<ColorStateList>> tintLists = new WeakHashMap<>();

    public ColorStateList getTintList(Context context, int resId) {
        SparseArray<ColorStateList> lists = tintLists.get(context);
        if (lists == null) {
            return null;
        }
        return lists.get(resId);
    }
}
