package unnamed;

/** The shared camera quirk helper that camera configurations fall back to. */
public final class CameraQuirkUtils {
    public static final CameraQuirkUtils INSTANCE = new CameraQuirkUtils();

    private CameraQuirkUtils() {
    }
}
