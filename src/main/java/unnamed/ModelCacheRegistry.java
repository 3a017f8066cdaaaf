package unnamed;

/** The process's usage loggers, one per model key, made on first use (a MeteringCache of kind 5). */
public final class ModelCacheRegistry {
    public static MeteringCache cache;

    private ModelCacheRegistry() {
    }
}
