package unnamed;

import android.content.Context;

/**
 * Waits for the install referrer client (client) to connect. On success (0) the referrer is stored
 * under "install_referrer"; on success or when the service is not supported (2) the referrer
 * counts as fetched ("is_referrer_updated"), so it is not asked again. Other codes leave both
 * untouched, so a later call tries again.
 */
public final class ReferrerRequest {
    public InstallReferrerHelper client;

    public void onSetupFinished(int responseCode) {
        Context context = AppContextProvider.getContext();
        if (responseCode == 0) {
            String referrer = client.getInstallReferrer();
            if (referrer != null) {
                context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putString("install_referrer", referrer).apply();
            }
        }
        if (responseCode == 0 || responseCode == 2) {
            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                .putBoolean("is_referrer_updated", true).apply();
        }
    }
}
