package unnamed;

import android.os.Bundle;

/** Completes a login once the user id has been fetched with the access token. */
public final class GraphCallback {
    public final Bundle bundle;
    public final LoginFlow loginFlow;
    public final PermissionState permissionState;
    public final int kind;

    public GraphCallback(Bundle bundle, LoginFlow loginFlow, PermissionState permissionState, int kind) {
        this.bundle = bundle;
        this.loginFlow = loginFlow;
        this.permissionState = permissionState;
        this.kind = kind;
    }

    /** The user was fetched: its id completes the login. */
    public void onSuccess(String userId) {
        bundle.putString("com.facebook.platform.extra.USER_ID", userId);
        loginFlow.completeLogin(permissionState, bundle);
    }

    /** The user could not be fetched: the next handler is tried. */
    public void onFailure(Exception error) {
        loginFlow.getLoginClient().tryNextHandler();
    }
}
