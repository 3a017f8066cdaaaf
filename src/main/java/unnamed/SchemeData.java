package unnamed;

import java.util.UUID;

/** The initialization data of one DRM scheme, named by its UUID. */
public final class SchemeData {
    public final UUID uuid;

    public SchemeData(UUID uuid) {
        this.uuid = uuid;
    }
}
