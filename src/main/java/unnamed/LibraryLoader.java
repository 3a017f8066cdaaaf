package unnamed;

/** Loads the app's native library once per process. */
public final class LibraryLoader {
    private static boolean loaded;

    private LibraryLoader() {
    }

    /** Loads the library on the first call; later calls do nothing. */
    public static synchronized void ensureLoaded() {
        if (!loaded) {
            System.loadLibrary("flutter");
            loaded = true;
        }
    }
}
