/*
 * Gathers an action's icon, title, intent and extras, plus any reply inputs. build wraps them in a
 * NotificationAction.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import java.util.ArrayList;

/** Collects an action's parts; remoteInputs stays null until the first input is added. */
public final class NotificationActionBuilder {
    public final Icon icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public final Bundle extras;
    /**
     * Stays null until a list is assigned, and toPlatformAction skips a null list.
     */
    public ArrayList remoteInputs;

    public NotificationActionBuilder(Icon icon, CharSequence title, PendingIntent intent, Bundle extras) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
        this.extras = extras;
    }

    public NotificationAction build() {
        // NotificationAction stores this same list rather than a copy, so later changes to it show
        // up in the built action.
        return new NotificationAction(icon, title, intent, extras, remoteInputs);
    }
}
