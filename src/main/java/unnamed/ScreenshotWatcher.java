package unnamed;

/**
 * The check a ScreenshotDetector runs on each media or screen-capture signal: looks up the newest
 * recent screenshot and hands it (or null when none is found) to the detector.
 */
public final class ScreenshotWatcher implements Runnable {
    public final ScreenshotDetector detector;

    public ScreenshotWatcher(ScreenshotDetector detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        ScreenshotDetector detector = this.detector;
        detector.notifyScreenshot(detector.findRecentScreenshot());
    }
}
