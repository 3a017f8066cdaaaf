// Stand-in for com.google.firebase.FirebaseCommonRegistrar (Firebase common): only the members this app calls.
package com.google.firebase;

/** Registers the common Firebase components; a helps build the platform user agent values. */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** Makes a value safe for the user agent: spaces and slashes become underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
