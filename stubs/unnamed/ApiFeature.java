// Stand-in for Play services' Feature (renamed into package unnamed): a named, versioned api feature.
package unnamed;

/** A feature an api call needs from Play services. */
public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
