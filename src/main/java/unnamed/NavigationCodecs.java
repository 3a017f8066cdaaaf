package unnamed;

/** The codec of the navigation channel (JSON method calls). */
public final class NavigationCodecs {
    public static final NavigationCodecs DEFAULT = new NavigationCodecs();

    private NavigationCodecs() {
    }
}
