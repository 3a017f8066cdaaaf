package unnamed;

/**
 * A step of a recorder on its executor. Kind 0 starts the pending recording; kind 1 first drops
 * the recording that ended in error, then starts the pending one.
 */
public final class RecorderTask implements Runnable {
    public final SensorBinding recorder;
    public final int kind;

    public RecorderTask(SensorBinding recorder, int kind) {
        this.recorder = recorder;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (recorder.lock) {
            if (kind == 1) {
                recorder.activeRecording = null;
            }
            RecorderSession pending = recorder.pendingRecording;
            // Only a pending recording with none active starts; otherwise it stays pending.
            if (pending == null || recorder.activeRecording != null) {
                return;
            }
            recorder.pendingRecording = null;
            recorder.activeRecording = pending;
            recorder.currentRecording = pending;
            recorder.updateState(RecorderState.RECORDING);
        }
    }
}
