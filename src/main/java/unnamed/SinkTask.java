/*
 * Tears down a FrameSink on its own thread when run with kind 0: it closes the input, recycles and
 * drops the bitmap, clears the copy, then asks the thread to quit.
 */
package unnamed;

import android.graphics.Bitmap;

/** A frame-thread task, told apart by kind: 0 releases a stopped FrameSink and ends its thread. */
public final class SinkTask implements Runnable {
    public final FrameSink sink;
    public final int kind;

    public SinkTask(FrameSink sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // A failing close is swallowed so that the bitmap is still recycled and the thread
                // still quits.
                try {
                    sink.input.close();
                } catch (Exception exception) {
                }
                Bitmap bitmap = sink.bitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                }
                sink.bitmap = null;
                sink.copy = null;
                sink.thread.quitSafely();
                return;
            }
            default:
                // Any kind but 0 is rejected.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
