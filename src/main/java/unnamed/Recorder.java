package unnamed;

import android.hardware.camera2.CaptureResult;

/** What was recorded of one captured frame: its capture result. */
public class Recorder {
    public final CaptureResult captureResult;

    public Recorder(CaptureResult captureResult) {
        this.captureResult = captureResult;
    }
}
