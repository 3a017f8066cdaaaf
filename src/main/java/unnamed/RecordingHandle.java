package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A started recording of a recorder; closed from the start when its recording could not be prepared. */
public final class RecordingHandle {
    public final SensorBinding recorder;
    public final long recordingId;
    public final RecordingOutputOptions outputOptions;
    public final AtomicBoolean closed;

    public RecordingHandle(SensorBinding recorder, long recordingId, RecordingOutputOptions outputOptions, boolean finalizedOnCreation) {
        this.recorder = recorder;
        this.recordingId = recordingId;
        this.outputOptions = outputOptions;
        this.closed = new AtomicBoolean(finalizedOnCreation);
    }
}
