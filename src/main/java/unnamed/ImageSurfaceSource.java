/*
 * Optional abilities of a frame source fed by bitmaps or a Surface. All seven methods throw
 * UnsupportedOperationException by default, so an implementation answers only the calls it
 * overrides, and a caller must know which those are.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;

public interface ImageSurfaceSource {
    default InputBuffer getInputBuffer() {
        throw new UnsupportedOperationException();
    }

    default int getPendingFrameCount() {
        throw new UnsupportedOperationException();
    }

    default int writeBitmap(Bitmap bitmap, RenderOptions renderOptions) {
        throw new UnsupportedOperationException();
    }

    default void prepare() {
        throw new UnsupportedOperationException();
    }

    default boolean isReady() {
        throw new UnsupportedOperationException();
    }

    default boolean isFrameAvailable(long presentationTimeUs) {
        throw new UnsupportedOperationException();
    }

    default Surface getInputSurface() {
        throw new UnsupportedOperationException();
    }
}
