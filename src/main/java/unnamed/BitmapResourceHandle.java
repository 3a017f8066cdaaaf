package unnamed;

import android.graphics.Bitmap;

/** A decoded bitmap resource; recycling gives the bitmap to the recycler. */
public final class BitmapResourceHandle implements ResourceHandle {
    public final BitmapRecycler recycler;
    public final Bitmap bitmap;

    public BitmapResourceHandle(BitmapRecycler recycler, Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        if (recycler == null) {
            throw new NullPointerException("BitmapPool must not be null");
        }
        this.recycler = recycler;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return bitmap;
    }

    public void recycle() {
        recycler.put(bitmap);
    }
}
