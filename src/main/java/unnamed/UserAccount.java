package unnamed;

/** A signed-in auth user, tied to the app whose auth instance serves it. */
public class UserAccount {
    public final FirebaseAppInitializer app;

    public UserAccount(FirebaseAppInitializer app) {
        this.app = app;
    }
}
