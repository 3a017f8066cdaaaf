package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

/**
 * Mixes two sets of call recording parts into one file on its own thread and answers on the main
 * thread: true when the file was written, false when mixing or encoding failed.
 */
public final class AutoReplyTask implements Runnable {
    public final AudioRecordingUtils recorder;
    public final List mine;
    public final List peer;
    public final String output;
    public final MethodResultHandler result;

    public AutoReplyTask(AudioRecordingUtils recorder, List mine, List peer, String output, MethodResultHandler result) {
        this.recorder = recorder;
        this.mine = mine;
        this.peer = peer;
        this.output = output;
        this.result = result;
    }

    @Override
    public final void run() {
        boolean mixed;
        try {
            AudioRecordingUtils.mixAndEncode(mine, peer, output);
            mixed = true;
        } catch (Exception e) {
            Log.w("CallRecording", "mix failed", e);
            mixed = false;
        }
        final Boolean answer = Boolean.valueOf(mixed);
        new Handler(Looper.getMainLooper()).post(() -> result.success(answer));
    }
}
