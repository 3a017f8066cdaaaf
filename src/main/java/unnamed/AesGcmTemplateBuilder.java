package unnamed;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * The alarm-sound host of an activity: the pending answer of a sound pick (request 7503) and
 * sound titles. instance is the host whose media delete request (7421) is pending.
 */
public final class AesGcmTemplateBuilder {
    public static AesGcmTemplateBuilder instance;

    public final Object activity;
    public final ActivityRef ref;
    public Object pendingResult;
    public Object pendingDeleteUri;
    /** The event dispatcher of the screen this host serves (an EventDispatcher). */
    public Object dispatcher;
    /** The values recorded so far, oldest first (a HistoryDeque). */
    public Object history = new HistoryDeque();

    public AesGcmTemplateBuilder(Object activity, ActivityRef ref) {
        this.activity = activity;
        this.ref = ref;
    }

    /** The title of a sound: "Silent" for "silent", the default alarm sound's for null. */
    public final String titleFor(String uri) {
        if ("silent".equals(uri)) {
            return "Silent";
        }
        Context context = (Context) activity;
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(context, uri == null ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM) : Uri.parse(uri));
            return ringtone != null ? ringtone.getTitle(context) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
