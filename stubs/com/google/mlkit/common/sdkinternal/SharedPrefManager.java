// Stand-in for com.google.mlkit.common.sdkinternal.SharedPrefManager (ML Kit common): only the members this app calls.
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

/** ML Kit's preferences of the application. */
public class SharedPrefManager {
    public final Context context;

    public SharedPrefManager(Context context) {
        this.context = context;
    }
}
