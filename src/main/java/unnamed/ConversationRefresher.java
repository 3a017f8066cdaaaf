package unnamed;

import android.content.Context;

import java.util.Collections;

/** Asks the conversation list on the Dart side to reload. */
public final class ConversationRefresher {
    private ConversationRefresher() {
    }

    public static void refresh(Context context) {
        SmsMessageHelper.postChangeEvent(context, Collections.singletonMap("kind", "changed"));
    }
}
