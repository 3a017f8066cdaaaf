/*
 * Immutable success outcome of a capture that pairs a deferred map with an output-surface map.
 * Equality, hashing and text form all come from the contents of both maps, so two results that
 * hold equal maps compare equal.
 */
package unnamed;

import java.util.Map;

public final class CaptureSuccessResult implements CaptureResult {
    public final Map deferred;
    public final Map outputSurfaceMap;

    public CaptureSuccessResult(Map map, Map map2) {
        this.deferred = map;
        this.outputSurfaceMap = map2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CaptureSuccessResult) {
            CaptureSuccessResult captureSuccessResult = (CaptureSuccessResult) obj;
            if (this.deferred.equals(captureSuccessResult.deferred) && this.outputSurfaceMap.equals(captureSuccessResult.outputSurfaceMap)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * deferred + outputSurfaceMap, which matches equals. Both maps must be
        // non-null, or equals and hashCode throw.
        return this.outputSurfaceMap.hashCode() + (this.deferred.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(deferred=" + this.deferred + ", outputSurfaceMap=" + this.outputSurfaceMap + ")";
    }
}
