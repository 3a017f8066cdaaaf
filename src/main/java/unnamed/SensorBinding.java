package unnamed;

import android.media.AudioFormat;
import android.media.MediaMuxer;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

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

    /** Guards the recorder's state, its recording ids and its pending and active recordings. */
    public final Object lock = new Object();
    public long lastRecordingId;
    public RecorderState state = RecorderState.CONFIGURING;
    public RecorderSession pendingRecording;
    public RecorderSession activeRecording;
    /** The container format recordings are written in. */
    public int recordingConfig = MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4;
    public final AtomicReference<MediaSpecHolder> mediaSpec =
            new AtomicReference<>(new MediaSpecHolder(new AudioFormat.Builder().build()));
    /** Runs the recorder's steps one after another on its own thread. */
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Recorder");
        thread.setDaemon(true);
        return thread;
    });

    public void updateState(RecorderState newState) {
        synchronized (lock) {
            state = newState;
        }
    }

    /** The current value of an observed setting of the recorder. */
    public static Object getSpec(AtomicReference<?> observable) {
        return observable.get();
    }
}
