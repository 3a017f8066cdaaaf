package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The chats of other apps that the notification hub keeps, as a search source. */
public final class NotificationSource {
    public static final NotificationSource INSTANCE = new NotificationSource();

    private NotificationSource() {
    }

    /** The keys (as text) of the chats whose messages hold the term. */
    public static List matchingKeys(Context context, String term) {
        List keys = new ArrayList();
        for (Object key : HubStore.searchConversations(context, term)) {
            keys.add(String.valueOf(key));
        }
        return keys;
    }

    public ArrayList loadNotifications(Context context) {
        return HubStore.INSTANCE.listConversations(context);
    }
}
