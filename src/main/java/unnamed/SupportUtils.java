package unnamed;

/** Reads renderer format-support flags. */
public final class SupportUtils {
    private SupportUtils() {
    }

    /**
     * Whether the low three bits of support say the format is handled (4), or, when allowed,
     * handled beyond the renderer's stated capabilities (3).
     */
    public static boolean isSupported(int support, boolean allowExceedsCapabilities) {
        int masked = support & 7;
        return masked == 4 || (allowExceedsCapabilities && masked == 3);
    }
}
