package unnamed;

/** A camera use case; tells its type. */
public interface CameraUseCase {
    UseCaseType getUseCaseType();
}
