package unnamed;

/** An event of a recording: its kind (4 finalized by the source going inactive) and the error, if any. */
public final class RecordEvent {
    public final RecorderSession recording;
    public final int code;
    public final Throwable error;

    public RecordEvent(RecorderSession recording, int code, Throwable error) {
        this.recording = recording;
        this.code = code;
        this.error = error;
    }
}
