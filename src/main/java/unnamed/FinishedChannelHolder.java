package unnamed;

import android.app.Activity;
import android.media.projection.MediaProjectionManager;

/**
 * The screen recording channel's state for an activity: the pending start answer, whether the
 * selfie bubble and audio are wanted, and the channel that hears "finished".
 */
public final class FinishedChannelHolder {
    public final Object activity;
    public MethodResultHandler pendingResult;
    public boolean bubble;
    public boolean audio;
    public Object channel;
    /** As a playback clock holder: the renderer whose clock is in use, or null. */
    public Object owner;
    /** As a playback clock holder: the clock of that renderer, or null. */
    public Object ownerResource;
    /** As a playback clock holder: set when the owner went away and the standalone clock took over. */
    public boolean ownerCleared;

    public FinishedChannelHolder(Object activity) {
        this.activity = activity;
    }

    /** Asks the user for screen capture; the answer comes back to the activity as request 7412. */
    public final void startRecording() {
        Activity host = (Activity) activity;
        MediaProjectionManager manager = host.getSystemService(MediaProjectionManager.class);
        try {
            host.startActivityForResult(manager.createScreenCaptureIntent(), 7412);
        } catch (Exception e) {
            MethodResultHandler result = pendingResult;
            pendingResult = null;
            if (result != null) {
                result.success("Could not start recording: " + e.getMessage());
            }
        }
    }
}
