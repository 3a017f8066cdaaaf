package unnamed;

import android.os.Bundle;

/** The end of a login request: its code, the result bundle, and an error message and code. */
public final class LoginOutcome {
    public final LoginRequestInfo request;
    public final OutcomeCode code;
    public final Bundle result;
    public final String errorMessage;
    public final String errorCode;

    public LoginOutcome(LoginRequestInfo request, OutcomeCode code, Bundle result, String errorMessage, String errorCode) {
        this.request = request;
        this.code = code;
        this.result = result;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
