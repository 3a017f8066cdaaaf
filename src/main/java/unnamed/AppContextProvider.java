package unnamed;

import android.content.Context;

/** The application context that the app events SDK works with; null until applicationContext is set. */
public final class AppContextProvider {
    public static volatile Context applicationContext;

    private AppContextProvider() {
    }

    public static Context getContext() {
        return applicationContext;
    }
}
