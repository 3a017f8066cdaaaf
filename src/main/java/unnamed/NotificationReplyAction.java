package unnamed;

import android.app.PendingIntent;

/**
 * A notification action as read from another app's notification: its title, intent, reply
 * fields (null when none) and semantic action (1 reply, 2 mark as read).
 */
public final class NotificationReplyAction {
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final RemoteInputSpec[] remoteInputs;
    public final int semanticAction;

    public NotificationReplyAction(CharSequence title, PendingIntent actionIntent, RemoteInputSpec[] remoteInputs, int semanticAction) {
        this.title = title;
        this.actionIntent = actionIntent;
        this.remoteInputs = remoteInputs;
        this.semanticAction = semanticAction;
    }
}
