package unnamed;

import android.graphics.Bitmap;

/** Takes bitmaps no longer used so that later decodes may reuse them. */
public interface BitmapRecycler {
    void put(Bitmap bitmap);
}
