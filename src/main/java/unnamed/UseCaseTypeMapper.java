package unnamed;

/** The type of a use case; a use case that does not tell one is UNDEFINED. */
public final class UseCaseTypeMapper {
    private UseCaseTypeMapper() {
    }

    public static UseCaseType typeOf(CameraUseCase useCase) {
        UseCaseType type = useCase.getUseCaseType();
        return type != null ? type : UseCaseType.UNDEFINED;
    }
}
