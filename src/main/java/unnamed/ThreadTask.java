package unnamed;

import android.app.NotificationManager;
import android.content.ContentUris;
import android.provider.Telephony;

import org.renlebex.android.MainActivity;

/**
 * A task of the SMS channel on one thread, chosen by kind: 0 markRead (its unread SMS and MMS read
 * and seen, its notification gone), 1 deleteThread (the thread's SMS and MMS deleted from the
 * provider, which only the default SMS app may do; false otherwise or when nothing was deleted).
 */
public final class ThreadTask implements GestureListener {
    public final SuspendHandler host;
    public final long threadId;
    public final int kind;

    public ThreadTask(SuspendHandler host, long threadId, int kind) {
        this.host = host;
        this.threadId = threadId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        MainActivity activity = host.activity;
        switch (kind) {
            case 0:
                SmsMessageHelper.markThreadRead(activity, threadId);
                return Boolean.TRUE;
            default: {
                if (!SmsMessageHelper.isDefaultSmsApp(activity)) {
                    return Boolean.FALSE;
                }
                int deleted = activity.getContentResolver().delete(ContentUris.withAppendedId(Telephony.Threads.CONTENT_URI, threadId), null, null);
                NotificationManager notificationManager = SmsMessageHelper.getNotificationManager(activity);
                if (notificationManager != null) {
                    notificationManager.cancel((int) threadId);
                }
                ConversationRefresher.refresh(activity);
                return Boolean.valueOf(deleted > 0);
            }
        }
    }
}
