/*
 * A predicate over sidecar display features that keeps only those of type 1 or 2, reached through
 * a shared instance.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class DisplayFeatureTypeFilter extends LambdaBase implements PermissionsCallback {
    public static final DisplayFeatureTypeFilter INSTANCE = new DisplayFeatureTypeFilter(1);

    public DisplayFeatureTypeFilter(int i) {
        super(i);
    }

    // Types 1 and 2 are the sidecar fold and hinge features.
    public final Boolean isSupportedType(SidecarDisplayFeature sidecarDisplayFeature) {
        return sidecarDisplayFeature.getType() == 1 || sidecarDisplayFeature.getType() == 2;
    }

    @Override
    public final Object invoke(Object v) {
        // Any argument that is not a SidecarDisplayFeature throws ClassCastException here.
        return isSupportedType((SidecarDisplayFeature) v);
    }
}
