package unnamed;

import android.util.Log;

import com.apparence.camerawesome.cameraX.CameraAwesomeX;

/** Hears the events of the recording of one capture use case (index) of the camera plugin; failures are logged. */
public final class VideoCaptureListener implements EventConsumer {
    public final CameraAwesomeX camera;
    public final int index;

    public VideoCaptureListener(CameraAwesomeX camera, int index) {
        this.camera = camera;
        this.index = index;
    }

    @Override
    public void accept(Object value) {
        if (value instanceof RecordEvent) {
            RecordEvent event = (RecordEvent) value;
            if (event.code != 0) {
                Log.e("CamerAwesome", "Video recording " + index + " ended with error " + event.code, event.error);
            }
        }
    }
}
