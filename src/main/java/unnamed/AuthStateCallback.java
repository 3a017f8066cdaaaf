package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/** Told by an auth operation of the user state it produced, for the auth instance it serves. */
public final class AuthStateCallback {
    public final FirebaseAuth auth;
    public final int kind;

    public AuthStateCallback(FirebaseAuth auth, int kind) {
        this.auth = auth;
        this.kind = kind;
    }
}
