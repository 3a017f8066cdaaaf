/*
 * Runs an incoming or active call's answer, decline or hang-up notification actions. The call is
 * looked up by the id in the "call" extra. An unknown id or a missing action does nothing.
 */
package org.renlebex.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telecom.Call;
import android.telecom.VideoProfile;

import unnamed.CallIntentFactory;
import unnamed.CallManager;

// Answers, declines or hangs up a call from its notification's actions
public final class CallActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // If no call matches the id, the broadcast is ignored.
        Call call = CallManager.findCall(intent.getStringExtra("call"));
        if (call != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "org.renlebex.android.CALL_ANSWER":
                        // The call is answered audio-only, and the call screen built by
                        // CallIntentFactory is then opened.
                        call.answer(VideoProfile.STATE_AUDIO_ONLY);
                        context.startActivity(CallIntentFactory.createIntent(context));
                        break;
                    case "org.renlebex.android.CALL_DECLINE":
                        // The call is rejected without sending a text reply.
                        call.reject(false, null);
                        break;
                    case "org.renlebex.android.CALL_HANG_UP":
                        call.disconnect();
                        break;
                }
            }
        }
    }
}
