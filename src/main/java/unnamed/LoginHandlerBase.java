package unnamed;

/** One way of logging in, run by its login client. */
public abstract class LoginHandlerBase {
    public final LoginClient loginClient;

    protected LoginHandlerBase(LoginClient loginClient) {
        this.loginClient = loginClient;
    }

    public LoginClient getLoginClient() {
        return loginClient;
    }
}
