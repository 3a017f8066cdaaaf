package org.renlebex.android;

import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;

import unnamed.CallManager;
import unnamed.CallNotifications;

/**
 * The in-call service Telecom binds while this app is the default dialer. It hands each call to
 * CallManager, keeps the audio state there, and refreshes the call notification and CallManager's
 * listeners whenever a call or the audio changes.
 */
public final class PhoneInCallService extends InCallService {
    /** One callback for every tracked call: any change refreshes the notification and listeners. */
    public final Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            onCallsChanged();
        }

        @Override
        public void onDetailsChanged(Call call, Call.Details details) {
            onCallsChanged();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        CallManager.service = this;
    }

    @Override
    public void onDestroy() {
        if (CallManager.service == this) {
            CallManager.service = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        CallManager.service = this;
        if (!CallManager.calls.contains(call)) {
            CallManager.calls.add(call);
        }
        // Assigns the call its id now, so the notification and the snapshot agree on it.
        CallManager.getCallId(call);
        call.registerCallback(callCallback);
        onCallsChanged();
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        call.unregisterCallback(callCallback);
        CallManager.calls.remove(call);
        CallManager.callIds.remove(call);
        onCallsChanged();
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState audioState) {
        super.onCallAudioStateChanged(audioState);
        CallManager.audioState = audioState;
        CallManager.notifyListeners();
    }

    /** Shows, updates or cancels the call notification (7301), then tells the listeners. */
    public void onCallsChanged() {
        CallNotifications.updateCallNotification(this);
        CallManager.notifyListeners();
    }
}
