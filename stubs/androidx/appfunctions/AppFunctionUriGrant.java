// Stand-in for androidx.appfunctions.AppFunctionUriGrant: only the members this app calls.
package androidx.appfunctions;

import android.net.Uri;

/** A uri whose access is granted to the caller of an app function. */
public final class AppFunctionUriGrant {
    private final Uri uri;

    public AppFunctionUriGrant(Uri uri) {
        this.uri = uri;
    }

    /** The granted uri. */
    public Uri a() {
        return uri;
    }
}
