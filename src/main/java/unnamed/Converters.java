package unnamed;

/** Converts sign-in results into the plugin answer types. */
public final class Converters {
    private Converters() {
    }

    public static ConvertedResult toResult(LinkerImpl linker) {
        return new ConvertedResult(linker.uid, linker.providerId);
    }
}
