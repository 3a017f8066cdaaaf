package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * State of the SMS user consent channel (SmsRetrieverHandler): its activity, the result of the
 * pending "listen" call and the SMS_RETRIEVED receiver registered for it. A listen ends with the
 * text of the message the user let the app read, or null when the user declined, the wait timed
 * out, Play services failed or "cancel" came.
 */
public final class SmsState {
    /** Request code of the consent activity that the receiver starts on the activity. */
    public static final int CONSENT_REQUEST = 7431;
    /** The message text in the consent activity's result (Play services' SmsRetriever.EXTRA_SMS_MESSAGE). */
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    public final Activity activity;
    public MethodResultHandler pendingResult;
    public ScreenStateReceiver receiver;

    public SmsState(Activity activity) {
        this.activity = activity;
    }

    /** Unregisters the receiver, if one is registered, and answers the pending listen, if any, with value. */
    public void finishPending(Object value) {
        ScreenStateReceiver registered = receiver;
        receiver = null;
        if (registered != null) {
            activity.unregisterReceiver(registered);
        }
        MethodResultHandler pending = pendingResult;
        pendingResult = null;
        if (pending != null) {
            pending.success(value);
        }
    }

    /**
     * The activity's result for CONSENT_REQUEST: the message text when the user allowed it, else
     * null. False for any other request code, which is not this state's.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CONSENT_REQUEST) {
            return false;
        }
        finishPending(resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(EXTRA_SMS_MESSAGE) : null);
        return true;
    }
}
