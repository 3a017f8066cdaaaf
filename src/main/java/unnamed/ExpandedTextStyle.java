package unnamed;

import android.app.Notification;

/** Big-text style: the expanded notification shows bigText in full. */
public final class ExpandedTextStyle implements NotificationStyle {
    public final int kind;
    public CharSequence bigText;

    public ExpandedTextStyle(int kind) {
        this.kind = kind;
    }

    @Override
    public void apply(Notification.Builder builder) {
        builder.setStyle(new Notification.BigTextStyle().bigText(bigText));
    }
}
