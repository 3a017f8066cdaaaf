package unnamed;

/**
 * One call to the auth backend: the app it is made for, the user it acts on, and the callback
 * told of the new user state (kept both as the state callback and as the attached callback).
 */
public abstract class AuthOperation {
    public FirebaseAppInitializer app;
    public UserAccount user;
    public AuthStateCallback stateCallback;
    public AuthStateCallback attachedCallback;

    public void setApp(FirebaseAppInitializer app) {
        this.app = app;
    }

    public void attachCallback(AuthStateCallback callback) {
        this.attachedCallback = callback;
    }
}
