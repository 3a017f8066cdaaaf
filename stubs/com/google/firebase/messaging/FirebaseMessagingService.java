// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging): only the members this app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The messaging service; a is told when the handling of a delivered intent has finished. */
public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The intent has been handled: the service stops, as no other work is pending in this stand-in. */
    public void a(Intent intent) {
        stopSelf();
    }
}
