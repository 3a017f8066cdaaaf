package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Loads the thumbnail of one media store item as JPEG bytes, for TaskRunnable2 kind 2. */
public final class ByteLoader {
    private ByteLoader() {
    }

    /**
     * size is the longest side in pixels, uri the item and type its media type (photo, video or
     * audio). From API 29 the media store makes the thumbnail; before it the picture is decoded
     * here: audio gives its embedded art, video a frame. Returns null when there is no picture.
     */
    public static byte[] load(int size, Activity activity, String uri, String type) throws Exception {
        Uri contentUri = Uri.parse(uri);
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= 29) {
            bitmap = activity.getContentResolver().loadThumbnail(contentUri, new Size(size, size), null);
        } else if ("photo".equals(type)) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(contentUri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= size) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = activity.getContentResolver().openInputStream(contentUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(activity, contentUri);
                if ("audio".equals(type)) {
                    byte[] art = retriever.getEmbeddedPicture();
                    bitmap = art != null ? BitmapFactory.decodeByteArray(art, 0, art.length) : null;
                } else {
                    bitmap = retriever.getFrameAtTime();
                }
            } finally {
                retriever.release();
            }
        }
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > size) {
            float scale = size / (float) longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
