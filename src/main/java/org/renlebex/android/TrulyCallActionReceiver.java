package org.renlebex.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NotificationHelper;

/** Takes the Decline action of the incoming Truly call notification (TRULY_CALL_DECLINE, extra trulyCallId). */
public final class TrulyCallActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String callId = intent.getStringExtra("trulyCallId");
        if (action == null || callId == null) {
            return;
        }
        // Cancels the ringing and reports "decline" to the Dart side.
        NotificationHelper.onCallAction(context, action, callId);
    }
}
