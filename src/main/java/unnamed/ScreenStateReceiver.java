package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

/**
 * A broadcast receiver chosen by kind. Kind 6 receives Play services' SMS_RETRIEVED for the SMS
 * user consent channel (target: SmsState): on success it starts the consent activity carried in
 * the broadcast (its result comes back through SmsState.onActivityResult); on timeout the pending
 * listen ends with null.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";
    /** Play services' CommonStatusCodes.SUCCESS and TIMEOUT. */
    private static final int SUCCESS = 0;
    private static final int TIMEOUT = 15;

    public final Object target;
    public final int kind;

    public ScreenStateReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 6: {
                SmsState state = (SmsState) target;
                if (!SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    return;
                }
                Bundle extras = intent.getExtras();
                Status status = extras != null ? (Status) extras.get(EXTRA_STATUS) : null;
                if (status == null) {
                    return;
                }
                switch (status.getStatusCode()) {
                    case SUCCESS: {
                        Intent consent = (Intent) extras.getParcelable(EXTRA_CONSENT_INTENT);
                        try {
                            state.activity.startActivityForResult(consent, SmsState.CONSENT_REQUEST);
                        } catch (Exception e) {
                            state.finishPending(null);
                        }
                        return;
                    }
                    case TIMEOUT:
                        state.finishPending(null);
                        return;
                    default:
                        return;
                }
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
