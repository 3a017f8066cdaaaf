/*
 * Immutable value pairing a CameraGraphConfig with a stream configuration map; equality and
 * hashing use both fields.
 */
package unnamed;

import java.util.Map;

public final class CameraGraphCreationResult {
    public final CameraGraphConfig config;
    public final Map streamConfigMap;

    public CameraGraphCreationResult(CameraGraphConfig config, Map map) {
        this.config = config;
        this.streamConfigMap = map;
    }

    @Override
    public final boolean equals(Object object) {
        // An identical reference is equal at once; otherwise only another
        // CameraGraphCreationResult with an equal config and map is equal.
        if (this != object) {
            if (object instanceof CameraGraphCreationResult) {
                CameraGraphCreationResult result = (CameraGraphCreationResult) object;
                return this.config.equals(result.config) && this.streamConfigMap.equals(result.streamConfigMap);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Config hash times 31 plus the map hash, matching the two fields equals compares.
        return this.streamConfigMap.hashCode() + (this.config.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CameraGraphCreationResult(config=" + this.config + ", streamConfigMap=" + this.streamConfigMap + ')';
    }
}
