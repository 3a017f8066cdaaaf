package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Sits between the screen projection and the recorder: each mirrored frame is drawn onto the
 * recorder's surface, and is checked for being black outside the app's own overlays, which is what a
 * screen that forbids capture (FLAG_SECURE) records as. A change of that state is reported.
 */
public final class FrameSink implements ImageReader.OnImageAvailableListener {
    private static final String TAG = "ScreenRecordFrames";
    /** Share of checked points that must be black for the frame to count as hidden. */
    private static final float BLACK_SHARE = 0.9f;

    public final int width;
    public final int height;
    public final Surface output;
    /** Gives the overlay areas (Rect list, recording pixels) that the black check skips. */
    public final GestureListener overlayAreas;
    /** Told Boolean.TRUE when frames turn black, Boolean.FALSE when they show again. */
    public final PermissionsCallback callback;
    public final HandlerThread thread;
    public final Handler handler;
    /** The projection renders into this reader's surface. */
    public final ImageReader input;
    public volatile boolean stopped;
    public Bitmap bitmap;
    public ByteBuffer copy;
    public Boolean lastBlack;

    public FrameSink(int width, int height, Surface output, GestureListener overlayAreas, PermissionsCallback callback) {
        this.width = width;
        this.height = height;
        this.output = output;
        this.overlayAreas = overlayAreas;
        this.callback = callback;
        HandlerThread frameThread = new HandlerThread("screen-frames");
        frameThread.start();
        this.thread = frameThread;
        this.handler = new Handler(frameThread.getLooper());
        this.input = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 3);
        input.setOnImageAvailableListener(this, handler);
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image;
        try {
            image = reader.acquireLatestImage();
        } catch (Exception exception) {
            return;
        }
        if (image == null) {
            return;
        }
        try {
            if (stopped) {
                return;
            }
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            int pixelStride = plane.getPixelStride();
            int rowStride = plane.getRowStride();
            boolean black = isBlack(buffer, rowStride, pixelStride);
            // Rows may be padded: the bitmap takes the padded width and only the frame is drawn.
            int paddedWidth = rowStride / pixelStride;
            if (bitmap == null || bitmap.getWidth() != paddedWidth) {
                bitmap = Bitmap.createBitmap(paddedWidth, height, Bitmap.Config.ARGB_8888);
            }
            int needed = rowStride * height;
            buffer.rewind();
            if (buffer.remaining() < needed) {
                // The last row of the plane may stop short of its padding.
                if (copy == null || copy.capacity() != needed) {
                    copy = ByteBuffer.allocate(needed);
                }
                copy.clear();
                copy.put(buffer);
                copy.rewind();
                bitmap.copyPixelsFromBuffer(copy);
            } else {
                bitmap.copyPixelsFromBuffer(buffer);
            }
            Canvas canvas = output.lockHardwareCanvas();
            try {
                Rect frame = new Rect(0, 0, width, height);
                canvas.drawBitmap(bitmap, frame, frame, null);
            } finally {
                output.unlockCanvasAndPost(canvas);
            }
            if (lastBlack == null || lastBlack.booleanValue() != black) {
                lastBlack = Boolean.valueOf(black);
                callback.invoke(lastBlack);
            }
        } catch (Exception exception) {
            Log.w(TAG, "frame dropped", exception);
        } finally {
            image.close();
        }
    }

    /** Checks a grid of points outside the overlays; most of them black means the screen is hidden. */
    private boolean isBlack(ByteBuffer buffer, int rowStride, int pixelStride) {
        List areas = (List) overlayAreas.invoke();
        int step = Math.max(8, Math.min(width, height) / 40);
        int checked = 0;
        int dark = 0;
        for (int y = step / 2; y < height; y += step) {
            for (int x = step / 2; x < width; x += step) {
                boolean covered = false;
                for (Object area : areas) {
                    if (((Rect) area).contains(x, y)) {
                        covered = true;
                        break;
                    }
                }
                if (covered) {
                    continue;
                }
                int offset = y * rowStride + x * pixelStride;
                checked++;
                if ((buffer.get(offset) | buffer.get(offset + 1) | buffer.get(offset + 2)) == 0) {
                    dark++;
                }
            }
        }
        return checked > 0 && dark >= checked * BLACK_SHARE;
    }
}
