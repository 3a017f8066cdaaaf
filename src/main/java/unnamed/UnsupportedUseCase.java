package unnamed;

/** Resolution failed: a use case of unknown type. */
public final class UnsupportedUseCase {
    public final CameraUseCase useCase;

    public UnsupportedUseCase(CameraUseCase useCase) {
        this.useCase = useCase;
    }
}
