package unnamed;

import java.util.Map;

/** Fetches the remote config values: those the logger's config store keeps on the device. */
public final class ConfigFetcher {
    public final ModelCache cache;
    public final int kind;

    public ConfigFetcher(ModelCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    public Map<String, String> fetch() {
        return cache.configStore.load();
    }
}
