package unnamed;

import android.media.projection.MediaProjection;

import org.renlebex.android.ScreenRecordService;

/** Finishes the recording when the system or the user stops the screen projection. */
public final class ProjectionCallback extends MediaProjection.Callback {
    public final ScreenRecordService service;

    public ProjectionCallback(ScreenRecordService service) {
        this.service = service;
    }

    @Override
    public void onStop() {
        if (ScreenRecordService.recording) {
            service.finishRecording();
        }
    }
}
