package unnamed;

/** One recording of the recorder: its events go to recordEventConsumer; finished once finalized. */
public final class RecorderSession {
    public final EventConsumer recordEventConsumer;
    public boolean finished;

    public RecorderSession(EventConsumer recordEventConsumer) {
        this.recordEventConsumer = recordEventConsumer;
    }
}
