package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** One login handler: the service it talks to and what it records. */
public final class LoginFlow {
    public ServiceClient client;
    public final LoginClient loginClient;
    public final Map<String, String> loggingExtras = new HashMap<>();
    public Bundle completedBundle;

    public LoginFlow(LoginClient loginClient) {
        this.loginClient = loginClient;
    }

    public LoginClient getLoginClient() {
        return loginClient;
    }

    /** Records the result bundle of a completed login. */
    public void completeLogin(PermissionState state, Bundle bundle) {
        this.completedBundle = bundle;
    }

    public void addLoggingExtra(String key, String value) {
        loggingExtras.put(key, value);
    }
}
