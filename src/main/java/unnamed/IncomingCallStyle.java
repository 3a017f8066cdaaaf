package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;

/**
 * Call style of an incoming call: the caller with Decline and Answer buttons. From Android 12 the
 * platform's call style; before that the two buttons as plain actions.
 */
public final class IncomingCallStyle implements NotificationStyle {
    public final CallPerson person;
    public final PendingIntent declineIntent;
    public final PendingIntent answerIntent;
    public boolean isVideo;

    public IncomingCallStyle(CallPerson person, PendingIntent declineIntent, PendingIntent answerIntent) {
        this.person = person;
        this.declineIntent = declineIntent;
        this.answerIntent = answerIntent;
    }

    /** The caller must have a non-empty name, and both intents are required. */
    public static IncomingCallStyle forIncomingCall(CallPerson person, PendingIntent declineIntent, PendingIntent answerIntent) {
        if (person == null || person.name == null || person.name.length() == 0) {
            throw new IllegalArgumentException("person must have a non-empty a name");
        }
        if (declineIntent == null) {
            throw new NullPointerException("declineIntent is required");
        }
        if (answerIntent == null) {
            throw new NullPointerException("answerIntent is required");
        }
        return new IncomingCallStyle(person, declineIntent, answerIntent);
    }

    @Override
    public void apply(Notification.Builder builder) {
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setStyle(Notification.CallStyle.forIncomingCall(person.toPerson(), declineIntent, answerIntent)
                    .setIsVideo(isVideo));
            return;
        }
        builder.addAction(new Notification.Action.Builder(null, "Decline", declineIntent).build());
        builder.addAction(new Notification.Action.Builder(null, isVideo ? "Video" : "Answer", answerIntent).build());
    }
}
