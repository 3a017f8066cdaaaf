package unnamed;

import android.content.Context;

/** Delivers window layout changes of a context to registered callbacks. */
public interface LayoutInfoBackend {
    void addListener(Context context, CallbackExecutor executor, LayoutInfoCallback callback);

    void removeListener(LayoutInfoCallback callback);
}
