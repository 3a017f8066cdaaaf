package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

/** Builds a notification on a channel from the fields its callers set. */
public final class CallNotificationBuilder {
    private static final int MAX_TEXT_LENGTH = 5120;

    public final Context context;
    public final String channelId;
    /** Holds the small icon and the flags until build. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    /** Actions in the order added (Notification.Action for addAction). */
    public final ArrayList actions = new ArrayList();
    /** Notification.CATEGORY_* value, or null. */
    public String category;
    /** Notification.PRIORITY_* value (used below Android 8, where channels do not exist). */
    public int priority;
    public NotificationStyle style;
    /** Shown instead of the notification on a locked or busy screen; urgent when FLAG_HIGH_PRIORITY (128) is set. */
    public PendingIntent fullScreenIntent;
    /** Cancelled after this many ms; 0 keeps it until cancelled. */
    public long timeoutMs;
    /** Posts without sound or vibration. */
    public boolean silent;
    public boolean showWhen = true;
    /** Notification.VISIBILITY_* value; 0 (private) unless set. */
    public int visibility;
    /** Shows the time since "when" as a running chronometer instead of the time of day. */
    public boolean usesChronometer;

    /** Accent colour; 0 leaves it unset. */
    public int color;

    /** True keeps the notification on this device. */
    public boolean localOnly;

    /** Count shown on the notification; 0 leaves it unset. */
    public int number;

    /** Large icon beside the content; null leaves it unset. */
    public Bitmap largeIcon;

    public CallNotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text == null || text.length() <= MAX_TEXT_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_TEXT_LENGTH);
    }

    public void setFlag(int flag, boolean on) {
        if (on) {
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
    }

    public void addAction(int icon, PendingIntent intent, CharSequence title) {
        actions.add(new Notification.Action.Builder(icon, limitCharSequenceLength(title), intent).build());
    }

    public void setLargeIcon(Bitmap icon) {
        this.largeIcon = icon;
    }

    public void setStyle(NotificationStyle style) {
        this.style = style;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText);
        builder.setContentIntent(contentIntent);
        builder.setCategory(category);
        builder.setPriority(priority);
        builder.setVisibility(visibility);
        if (style != null) {
            style.apply(builder);
        }
        builder.setShowWhen(showWhen);
        if (usesChronometer) {
            builder.setUsesChronometer(true);
        }
        if (notification.defaults != 0) {
            builder.setDefaults(notification.defaults);
        }
        if (fullScreenIntent != null) {
            builder.setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        if (timeoutMs > 0) {
            builder.setTimeoutAfter(timeoutMs);
        }
        if (silent) {
            if (android.os.Build.VERSION.SDK_INT >= 31) {
                builder.setSilent(true);
            } else {
                builder.setDefaults(0).setSound(null).setVibrate(null);
            }
        }
        for (Object action : actions) {
            if (action instanceof Notification.Action) {
                builder.addAction((Notification.Action) action);
            } else if (action instanceof NotificationAction) {
                builder.addAction(((NotificationAction) action).toPlatformAction());
            }
        }
        if (color != 0) {
            builder.setColor(color);
        }
        if (localOnly) {
            builder.setLocalOnly(true);
        }
        if (number != 0) {
            builder.setNumber(number);
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (notification.tickerText != null) {
            builder.setTicker(notification.tickerText);
        }
        if (notification.deleteIntent != null) {
            builder.setDeleteIntent(notification.deleteIntent);
        }
        if (notification.sound != null && !silent) {
            builder.setSound(notification.sound, notification.audioAttributes);
        }
        if (notification.vibrate != null && !silent) {
            builder.setVibrate(notification.vibrate);
        }
        if (notification.ledARGB != 0 || notification.ledOnMS != 0 || notification.ledOffMS != 0) {
            builder.setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
