package unnamed;

import android.os.Bundle;

/** Logs in through the installed app, which hands back a result bundle. */
public final class NativeLoginHandler extends LoginHandlerBase {
    public NativeLoginHandler(LoginClient loginClient) {
        super(loginClient);
    }

    /** Ends the request successfully with the result bundle. */
    public void onComplete(LoginRequestInfo request, Bundle result) {
        getLoginClient().completeAndValidate(new LoginOutcome(request, OutcomeCode.SUCCESS, result, null, null));
    }
}
