package unnamed;

import android.app.Activity;

/**
 * Screen capture callback (API 34+) of a ScreenshotDetector's activity. The screenshot may not be
 * in the media store yet when this runs; the detector then reports it without a file.
 */
public final class ScreenshotCaptureListener implements Activity.ScreenCaptureCallback {
    public final ScreenshotDetector detector;

    public ScreenshotCaptureListener(ScreenshotDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onScreenCaptured() {
        detector.mediaObserver.run();
    }
}
