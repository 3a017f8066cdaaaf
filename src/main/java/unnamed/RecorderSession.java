package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** One recording of the recorder: its events go to recordEventConsumer; finished once finalized. */
public final class RecorderSession {
    public final EventConsumer recordEventConsumer;
    public boolean finished;

    public RecorderSession(EventConsumer recordEventConsumer) {
        this.recordEventConsumer = recordEventConsumer;
    }

    /** Set once the recording has been initialized; a second initialize fails. */
    public final AtomicBoolean stateFlag = new AtomicBoolean(false);
    public RecordingOutputOptions outputOptions;
    public Executor callbackExecutor;
    public boolean audioEnabled;
    public long recordingId;
    public int outputFormat;

    public RecorderSession(RecordingOutputOptions outputOptions, Executor callbackExecutor, VideoCaptureListener listener,
            boolean audioEnabled, long recordingId) {
        this(listener);
        this.outputOptions = outputOptions;
        this.callbackExecutor = callbackExecutor;
        this.audioEnabled = audioEnabled;
        this.recordingId = recordingId;
    }

    /** Readies the recording's output in outputFormat: the folder of its file must exist or be made. */
    public void initialize(Context context, int outputFormat) throws IOException {
        if (stateFlag.getAndSet(true)) {
            throw new IllegalStateException("Recording " + this + " has already been initialized");
        }
        this.outputFormat = outputFormat;
        FileOutputConfig config = outputOptions == null ? null : outputOptions.config;
        File parent = config == null || config.file == null ? null : config.file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create the folder of " + config.file);
        }
    }
}
