// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging): only the members this app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Cloud messaging. The stand-in has no Firebase app, so no token can be fetched. */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** A failed task: there is no Firebase app to register with. */
    public Task<String> getToken() {
        return Tasks.forException(new IllegalStateException("Default FirebaseApp is not initialized in this process."));
    }

    /** A failed task: there is no Firebase app whose token could be deleted. */
    public Task<Void> deleteToken() {
        return Tasks.forException(new IllegalStateException("Default FirebaseApp is not initialized in this process."));
    }
}
