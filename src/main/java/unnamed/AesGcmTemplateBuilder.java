package unnamed;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The alarm-sound host of an activity: the pending answer of a sound pick (request 7503) and
 * sound titles. instance is the host whose media delete request (7421) is pending.
 */
public final class AesGcmTemplateBuilder {
    public static AesGcmTemplateBuilder instance;

    public final Object activity;
    public final ActivityRef secondary;
    public Object pendingResult;
    public Object pendingDeleteUri;
    /** The event dispatcher of the screen this host serves (an EventDispatcher). */
    public Object dispatcher;
    /** The values recorded so far, oldest first (a HistoryDeque). */
    public Object history = new HistoryDeque();

    /** Runs the alarm channel's work (sync, timer, reminders, sound titles) one task at a time. */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public AesGcmTemplateBuilder(Object activity, ActivityRef ref) {
        this.activity = activity;
        this.secondary = ref;
    }

    /** Which parameter set this instance stands for, when it serves as one (no activity then). */
    public int kind;

    public AesGcmTemplateBuilder(int kind) {
        this.activity = null;
        this.secondary = null;
        this.kind = kind;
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

    /**
     * Runs the task off the main thread and answers the result on the main thread: success with
     * the task's value, or an error carrying the exception's message when the task throws.
     */
    public final void runAsync(MethodResultHandler result, GestureListener task) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        worker.execute(() -> {
            try {
                Object value = task.invoke();
                mainHandler.post(() -> result.success(value));
            } catch (Exception e) {
                mainHandler.post(() -> result.error("error", e.getMessage(), null));
            }
        });
    }

    /**
     * What the alarm screens need, each true when allowed: "notifications" (POST_NOTIFICATIONS,
     * always true below API 33), "exact" (exact alarms, always true below API 31), "fullScreen"
     * (full-screen intents, always true below API 34) and "dnd" (access to Do Not Disturb, so a
     * ringing alarm can lift it).
     */
    public final Map permissionStates() {
        Context context = (Context) activity;
        boolean notifications = Build.VERSION.SDK_INT < 33
                || PermissionChecker.checkPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
        boolean exact = true;
        if (Build.VERSION.SDK_INT >= 31) {
            AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
            exact = alarmManager != null && alarmManager.canScheduleExactAlarms();
        }
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        boolean fullScreen = true;
        if (Build.VERSION.SDK_INT >= 34) {
            fullScreen = notificationManager != null && notificationManager.canUseFullScreenIntent();
        }
        boolean dnd = notificationManager != null && notificationManager.isNotificationPolicyAccessGranted();
        Map states = new LinkedHashMap();
        states.put("notifications", notifications);
        states.put("exact", exact);
        states.put("fullScreen", fullScreen);
        states.put("dnd", dnd);
        return states;
    }

    // As the builder of AES-CTR-HMAC AEAD parameters (AesGcmTemplates.create): sizes in bytes,
    // the HMAC hash (a HashType) and the output variant (an AesGcmParams).
    public Integer aesKeySize;
    public Integer hmacKeySize;
    public Integer tagSize;
    public Integer ivSize;
    public Object hashType;
    public Object variant;

    /** The AES key size in bytes. */
    public void setKeySize(int keySize) {
        this.aesKeySize = keySize;
    }

    /** The HMAC key size in bytes. */
    public void setIvSize(int hmacKeySize) {
        this.hmacKeySize = hmacKeySize;
    }

    /** The HMAC tag size in bytes. */
    public void setTagSize(int tagSize) {
        this.tagSize = tagSize;
    }

    /** The IV size in bytes. */
    public void setVersion(int ivSize) {
        this.ivSize = ivSize;
    }

    public AesCtrHmacParameters build() throws java.security.GeneralSecurityException {
        if (aesKeySize == null || hmacKeySize == null || tagSize == null || ivSize == null) {
            throw new java.security.GeneralSecurityException("Key, tag and IV sizes must be set");
        }
        if (hashType == null) {
            throw new java.security.GeneralSecurityException("Hash type is not set");
        }
        if (variant == null) {
            throw new java.security.GeneralSecurityException("Variant is not set");
        }
        return new AesCtrHmacParameters(aesKeySize, hmacKeySize, tagSize, ivSize, (HashType) hashType, (AesGcmParams) variant);
    }

    /** Six component slots, taken in order by ComponentHolder. */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
}
