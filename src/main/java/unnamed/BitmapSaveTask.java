package unnamed;

import android.graphics.Bitmap;

/** Hands a bitmap and its request to the encoder's callbacks as the encoded track format. */
public final class BitmapSaveTask implements Runnable {
    public final DeviceServiceHub owner;
    public final Bitmap bitmap;
    public final RequestInfo request;
    public final int kind;

    public BitmapSaveTask(DeviceServiceHub owner, Bitmap bitmap, RequestInfo request, int kind) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((EncoderState) owner.delegate).callbacks.onTrackFormat(1, request);
    }
}
