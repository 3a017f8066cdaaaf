package unnamed;

/** A name and version pair reported in the platform user agent. */
public final class PlatformInfo {
    public final String name;
    public final String version;

    public PlatformInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
