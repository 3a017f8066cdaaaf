/*
 * Loading this class calls LibraryLoader.ensureLoaded once, during class initialization.
 */
package unnamed;

public final class LibraryInitializer implements LibraryComponent {
    static {
        LibraryLoader.ensureLoaded();
    }
}
