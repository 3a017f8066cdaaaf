package unnamed;

import java.util.concurrent.Future;

/**
 * The recorder's binding to its video source: the source state, the recording started (recording)
 * and the one in progress (currentRecording), a pending stop and the encoder handle.
 */
public final class SensorBinding {
    public SourceState sourceState = SourceState.INACTIVE;
    public Object recording;
    public RecorderSession currentRecording;
    public PendingStop pendingStop;
    public boolean deferStop;
    public boolean sourceStopped;
    public Future idleFuture;
    public SourceHandle sourceHandle;

    /** Stops using the source; with releaseHandle the encoder handle is released too. */
    public void stopSource(boolean releaseHandle) {
        sourceStopped = true;
        deferStop = false;
        if (releaseHandle && sourceHandle != null) {
            release(sourceHandle);
            sourceHandle = null;
        }
    }

    /** Finalizes the recording with the code (and error) and tells its consumer. */
    public void endRecording(RecorderSession recording, int code, Throwable error) {
        if (recording.finished) {
            return;
        }
        recording.finished = true;
        if (currentRecording == recording) {
            currentRecording = null;
        }
        recording.recordEventConsumer.accept(new RecordEvent(recording, code, error));
    }

    /** Releases an encoder handle that can be released. */
    public static void release(SourceHandle handle) {
        if (handle instanceof Releasable) {
            ((Releasable) handle).release();
        }
    }
}
