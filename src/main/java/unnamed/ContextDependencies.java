package unnamed;

import android.content.Context;

/** What a context-wide singleton is made from: the application context. */
public final class ContextDependencies {
    public final Context applicationContext;

    private ContextDependencies(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Keeps the application context, not the given one, so no activity is held. */
    public static ContextDependencies from(Context context) {
        return new ContextDependencies(context.getApplicationContext());
    }
}
