/*
 * Holds the parts of a notification button: icon, title, intent, optional extras and optional
 * reply inputs. toPlatformAction turns them into an Android Notification.Action.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import java.util.List;

/** A notification action button: icon, title, the intent it fires and its inputs. */
public final class NotificationAction {
    public final Icon icon;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    /** ReplyInput items, or null. */
    public final List remoteInputs;

    public NotificationAction(Icon icon, CharSequence title, PendingIntent actionIntent, Bundle extras, List remoteInputs) {
        this.icon = icon;
        this.title = title;
        this.actionIntent = actionIntent;
        this.extras = extras;
        this.remoteInputs = remoteInputs;
    }

    public Notification.Action toPlatformAction() {
        // The title goes through CallNotificationBuilder.limitCharSequenceLength before the
        // builder gets it.
        Notification.Action.Builder builder = new Notification.Action.Builder(icon, CallNotificationBuilder.limitCharSequenceLength(title), actionIntent);
        // Extras are added only when present, so a null bundle is simply skipped.
        if (extras != null) {
            builder.addExtras(extras);
        }
        // A null list adds no reply inputs. Each element must be a ReplyInput, or the cast below
        // throws ClassCastException.
        if (remoteInputs != null) {
            for (Object input : remoteInputs) {
                builder.addRemoteInput(((ReplyInput) input).toRemoteInput());
            }
        }
        return builder.build();
    }
}
