package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The text threads a search runs over, and how one is matched and answered. */
public final class SearchSources {
    private SearchSources() {
    }

    /** The phone's text threads, each a map of its fields. */
    public static List loadMessages(Context context) {
        return SmsMessageHelper.loadConversations(context);
    }

    /** The searchable text of a thread: its snippet and its addresses. */
    public static String messageText(Map fields) {
        Object snippet = fields.get("snippet");
        return (snippet != null ? snippet.toString() : "") + " " + AppActions.INSTANCE.joinAddresses(fields);
    }

    public static Object toMessageResult(Map fields) {
        return AppActions.INSTANCE.smsToConversationSummary(fields);
    }

    public static Object toNotificationResult(Map fields) {
        return AppActions.INSTANCE.hubToConversationSummary(fields);
    }
}
