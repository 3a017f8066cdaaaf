package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Looks up text threads by the words of their messages. */
public final class MessageIndex {
    private MessageIndex() {
    }

    /** The ids (as Long) of the threads whose messages hold the term. */
    public static List matchingThreadIds(Context context, String term) throws IOException {
        List ids = new ArrayList();
        for (Object id : SmsMessageHelper.searchThreadIds(context, term)) {
            ids.add(((Number) id).longValue());
        }
        return ids;
    }
}
