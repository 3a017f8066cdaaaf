package unnamed;

/** A use case bound to the camera, with its session setup. */
public final class BoundUseCase {
    public final SessionSetup q;

    public BoundUseCase(SessionSetup setup) {
        this.q = setup;
    }
}
