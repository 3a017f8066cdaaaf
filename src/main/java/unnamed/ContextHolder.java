package unnamed;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The application context, read from AppContextProvider on first use. */
public final class ContextHolder {
    public static final Lazy<Context> lazyContext = LazyKt.lazy(AppContextProvider::getContext);

    private ContextHolder() {
    }
}
