// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging): only the members this app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CompositeHandler;
import unnamed.PushParams;

/**
 * The messaging service. A delivered message (RECEIVE) whose data holds a notification ("gcm.n.e" 1) is shown
 * through the app's display code (CompositeHandler type 11); a is told when the handling has finished.
 */
public class FirebaseMessagingService extends Service {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle data = intent == null ? null : intent.getExtras();
        if (data != null && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()) && new PushParams(data).getBoolean("gcm.n.e")) {
            new CompositeHandler(this, new PushParams(data), executor).showNotification();
        }
        a(intent);
        return START_NOT_STICKY;
    }

    /** The intent has been handled: the service stops, as no other work is pending in this stand-in. */
    public void a(Intent intent) {
        stopSelf();
    }
}
