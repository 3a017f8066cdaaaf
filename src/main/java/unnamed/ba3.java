package unnamed;

import android.app.Notification;
import android.app.Person;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The messaging style of a posted notification, read back from its extras: e the messages, g the
 * device user, h the conversation title.
 */
public final class ba3 {
    public final ArrayList<aa3> e;
    public final jf3 g;
    public final CharSequence h;
    public final Boolean groupConversation;

    public ba3(ArrayList<aa3> messages, jf3 user, CharSequence conversationTitle, Boolean groupConversation) {
        this.e = messages;
        this.g = user;
        this.h = conversationTitle;
        this.groupConversation = groupConversation;
    }

    /** The notification's messaging style, or null when it has another style or none. */
    public static ba3 e(Notification notification) {
        Bundle extras = notification.extras;
        if (extras == null) {
            return null;
        }
        String template = extras.getString("androidx.core.app.extra.COMPAT_TEMPLATE");
        if (template == null) {
            template = extras.getString("android.template");
        }
        boolean messaging;
        if (template != null) {
            messaging = template.equals("android.app.Notification$MessagingStyle")
                    || template.equals("androidx.core.app.NotificationCompat$MessagingStyle");
        } else {
            messaging = extras.containsKey("android.selfDisplayName") || extras.containsKey("android.messagingStyleUser");
        }
        if (!messaging) {
            return null;
        }
        jf3 user;
        Bundle userBundle = extras.getBundle("android.messagingStyleUser");
        Parcelable platformUser = extras.getParcelable("android.messagingUser");
        if (userBundle != null) {
            user = jf3.fromBundle(userBundle);
        } else if (platformUser instanceof Person) {
            user = jf3.fromPerson((Person) platformUser);
        } else {
            user = new jf3(extras.getCharSequence("android.selfDisplayName"), null, null, null);
        }
        ArrayList<aa3> messages = aa3.fromBundles(extras.getParcelableArray("android.messages"));
        Boolean group = extras.containsKey("android.isGroupConversation") ? extras.getBoolean("android.isGroupConversation") : null;
        return new ba3(messages, user, extras.getCharSequence("android.conversationTitle"), group);
    }

    /** Whether the conversation is a group, as its app declared; false when not declared. */
    public boolean f() {
        return groupConversation != null && groupConversation;
    }
}
