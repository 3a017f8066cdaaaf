// Stand-in for com.google.firebase.auth.FirebaseAuth: only the members this app calls.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

import unnamed.AuthApiClient;
import unnamed.FirebaseAppInitializer;

/** The auth instance of one app: its app (a) and the client that sends its calls (e). */
public class FirebaseAuth {
    private static final Map<FirebaseAppInitializer, FirebaseAuth> INSTANCES = new HashMap<>();

    public final FirebaseAppInitializer a;
    public final AuthApiClient e;
    /** The app's API key; none here. */
    public String k;

    FirebaseAuth(FirebaseAppInitializer app) {
        this.a = app;
        this.e = new AuthApiClient();
    }

    /** The one auth instance of the app, made on first use. */
    public static synchronized FirebaseAuth getInstance(FirebaseAppInitializer app) {
        return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
    }
}
