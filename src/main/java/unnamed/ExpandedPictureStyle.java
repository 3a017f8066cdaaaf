/*
 * Builds a platform BigPictureStyle from the IconCompat fields, reading each one's mObj1 as a
 * Bitmap, and sets it on the builder.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.IconCompat;

/** Big-picture style: the expanded notification shows picture, with bigLargeIcon when set. */
public final class ExpandedPictureStyle implements NotificationStyle {
    public IconCompat picture;
    public IconCompat bigLargeIcon;
    public boolean bigLargeIconSet;

    @Override
    public void apply(Notification.Builder builder) {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle();
        if (picture != null) {
            style.bigPicture((Bitmap) picture.mObj1);
        }
        // The flag decides, not a null check: when it is set with a null icon, the large icon is
        // overridden with null in the expanded view; when it is unset, the large icon is left
        // alone.
        if (bigLargeIconSet) {
            style.bigLargeIcon(bigLargeIcon == null ? null : (Bitmap) bigLargeIcon.mObj1);
        }
        builder.setStyle(style);
    }
}
