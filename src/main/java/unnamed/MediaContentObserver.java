package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Content observer told apart by kind. Kind 4 watches the media store's images for a
 * ScreenshotDetector: every change runs the detector's screenshot check, which drops ids it has
 * already reported.
 */
public final class MediaContentObserver extends ContentObserver {
    public final ScreenshotDetector detector;
    public final int kind;

    public MediaContentObserver(ScreenshotDetector detector, Handler handler, int kind) {
        super(handler);
        this.detector = detector;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (kind) {
            case 4:
                detector.mediaObserver.run();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
