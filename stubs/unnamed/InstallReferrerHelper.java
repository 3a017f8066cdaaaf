// Stand-in for the Play Store install referrer client (renamed into package unnamed): only the members this app calls.
package unnamed;

import android.content.Context;

/**
 * The install referrer client. With no Play Store here, the service is reported as not supported
 * (response code 2) and there is no referrer.
 */
public final class InstallReferrerHelper {
    public static final int FEATURE_NOT_SUPPORTED = 2;

    private final Context context;

    public InstallReferrerHelper(Context context) {
        this.context = context;
    }

    /** Connects and tells request how it went. */
    public void fetch(ReferrerRequest request) {
        request.onSetupFinished(FEATURE_NOT_SUPPORTED);
    }

    /** The referrer of the install; none without the Play Store. */
    public String getInstallReferrer() {
        return null;
    }
}
