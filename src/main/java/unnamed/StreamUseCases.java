package unnamed;

/** The table of stream use cases. */
public final class StreamUseCases {
    public static final UseCaseTable TABLE = new UseCaseTable();

    private StreamUseCases() {
    }
}
