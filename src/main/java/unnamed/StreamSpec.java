package unnamed;

/** One stream a camera session is asked for, with the use case it is for. */
public final class StreamSpec {
    public final StreamUseCase useCase;

    public StreamSpec(StreamUseCase useCase) {
        this.useCase = useCase;
    }
}
