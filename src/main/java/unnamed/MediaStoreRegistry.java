package unnamed;

/** The media store helper of the running activity, for the write request's activity result. */
public final class MediaStoreRegistry {
    public static MediaStoreHelper instance;

    private MediaStoreRegistry() {
    }
}
