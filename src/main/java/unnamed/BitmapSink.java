package unnamed;

import android.graphics.Bitmap;

/** Takes a bitmap once it is ready. */
public interface BitmapSink {
    void accept(Bitmap bitmap);
}
