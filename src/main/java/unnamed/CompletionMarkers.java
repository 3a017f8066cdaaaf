package unnamed;

/** Answers of completing a job that are not its final state. */
public final class CompletionMarkers {
    /** Nothing to complete now: the job had already completed. */
    public static final MarkerSymbol PENDING = new MarkerSymbol("COMPLETING_WAITING");

    private CompletionMarkers() {
    }
}
