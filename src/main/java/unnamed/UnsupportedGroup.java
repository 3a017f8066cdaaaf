package unnamed;

/** Resolution failed: the camera supports no group holding the required features. */
public final class UnsupportedGroup {
    public static final UnsupportedGroup INSTANCE = new UnsupportedGroup();
}
