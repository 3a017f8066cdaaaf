package unnamed;

/** Produces output frames; failures go to its sink. */
public final class OutputProvider {
    public final Sink sink;

    public OutputProvider(Sink sink) {
        this.sink = sink;
    }

    /** Takes the failures of an output provider. */
    public interface Sink {
        void emit(OutputEvent event);
    }
}
