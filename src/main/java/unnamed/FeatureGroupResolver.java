package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks the feature group for a session: all required features plus as many preferred ones as
 * the camera supports together, earlier preferences winning.
 */
public final class FeatureGroupResolver {
    public final CameraInfoProvider cameraInfo;
    public final int kind;

    public FeatureGroupResolver(CameraInfoProvider cameraInfo, int kind) {
        this.cameraInfo = cameraInfo;
        this.kind = kind;
    }

    /** The use case type the feature needs when none of the use cases has it, else null. */
    public static RequiredFeatureMissing findMissingRequirement(CameraFeature feature, List useCases) {
        UseCaseType needed = feature.requiredUseCaseType();
        if (needed == null) {
            return null;
        }
        for (Object useCase : useCases) {
            if (UseCaseTypeMapper.typeOf((CameraUseCase) useCase) == needed) {
                return null;
            }
        }
        return new RequiredFeatureMissing(needed, feature);
    }

    /**
     * Tries preferred[index] first with and then without it; chosen holds the preferred features
     * kept so far. Returns a ResolvedGroup or UnsupportedGroup.
     */
    public Object resolve(CameraSessionConfig config, List preferred, int index, List chosen) {
        if (index >= preferred.size()) {
            Set features = new LinkedHashSet(config.requiredFeatures);
            features.addAll(chosen);
            return cameraInfo.isFeatureGroupSupported(features) ? new ResolvedGroup(new StateBundle(features)) : UnsupportedGroup.INSTANCE;
        }
        List with = new ArrayList(chosen);
        with.add(preferred.get(index));
        Object result = resolve(config, preferred, index + 1, with);
        if (result instanceof ResolvedGroup) {
            return result;
        }
        return resolve(config, preferred, index + 1, chosen);
    }
}
