/*
 * A Runnable that hands one analyzed camera frame to a consumer and completes a future. While the
 * analysis state is attached, it wraps the output image with metadata read from the source image,
 * a rotation and the transform matrix. It then applies the crop when one is given, passes the
 * image to the consumer and completes the future with null. Once detached, it fails the future
 * with a DetachedException instead.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class ImageAnalysisTask implements Runnable {
    public final AnalysisState reader;
    public final mc2 imageProxy;
    public final Matrix matrix;
    public final mc2 outputImage;
    public final Rect cropRect;
    public final ImageConsumer callback;
    public final FutureCompleter completer;

    public ImageAnalysisTask(AnalysisState reader, mc2 imageProxy, Matrix matrix, mc2 outputImage, Rect cropRect,
            ImageConsumer callback, FutureCompleter completer) {
        this.reader = reader;
        this.imageProxy = imageProxy;
        this.matrix = matrix;
        this.outputImage = outputImage;
        this.cropRect = cropRect;
        this.callback = callback;
        this.completer = completer;
    }

    @Override
    public final void run() {
        AnalysisState reader = this.reader;
        mc2 imageProxy = this.imageProxy;
        Matrix matrix = this.matrix;
        mc2 imageProxy2 = this.outputImage;
        Rect rect = this.cropRect;
        ImageConsumer consumer = this.callback;
        FutureCompleter completer = this.completer;
        if (reader.attached) {
            int i;
            mc2 imageProxy3 = imageProxy;
            ImageTagBundle tags = imageProxy3.P().b();
            long timestamp = imageProxy3.P().e();
            // If the output was already rotated, rotation 0 is recorded. Otherwise the reader's
            // relative rotation, e.g. 90, is passed on.
            if (reader.outputRotationApplied) {
                i = 0;
            } else {
                i = reader.relativeRotation;
            }
            ImageMetadata metadata = new ImageMetadata(tags, timestamp, i, matrix, imageProxy3.P().d());
            WrappedImage wrappedImage = new WrappedImage(imageProxy2, null, metadata);
            // An empty rect means no crop is set on the wrapped image.
            if (!rect.isEmpty()) {
                wrappedImage.setCropRect(rect);
            }
            consumer.accept(wrappedImage);
            // The future completes only after accept returns, so if the consumer throws, the
            // future is not completed here.
            completer.set(null);
            return;
        }
        completer.setException(new DetachedException("ImageAnalysis is detached"));
    }
}
