package unnamed;

/** A camera feature (HDR, frame rate, stabilization ...) and the use case type it needs, if any. */
public interface CameraFeature {
    /** The use case type that must be bound for this feature, or null. */
    UseCaseType requiredUseCaseType();
}
