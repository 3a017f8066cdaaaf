package unnamed;

/** Describes the format a converter produces. */
public final class FormatInfo {
    public final String name;

    public FormatInfo(String name) {
        this.name = name;
    }
}
