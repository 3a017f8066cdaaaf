/*
 * Continues an email-link sign-in or reauthentication once a reCAPTCHA token arrives, with the
 * reauth flag from construction choosing the path. Both paths build an EmailLinkTask from the
 * stored credential data and the token, bind it to the app and give it an AuthStateCallback. The
 * task then goes to the AuthApiClient read from the auth instance, and its Task is returned.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class RecaptchaTokenHandler extends RecaptchaTokenCallback {
    public final boolean reauth;
    public final UserAccount emailLink;
    public final CredentialData callbacks;
    public final FirebaseAuth auth;

    public RecaptchaTokenHandler(FirebaseAuth firebaseAuth, boolean z, UserAccount emailLinkCredential, CredentialData authCallbacks) {
        this.reauth = z;
        this.emailLink = emailLinkCredential;
        this.callbacks = authCallbacks;
        this.auth = firebaseAuth;
    }

    @Override
    public final Task onToken(String str) {
        // An empty or null token is only logged. The flow still goes ahead and passes that token
        // into the task.
        if (TextUtils.isEmpty(str)) {
            Log.i("FirebaseAuth", "Email link login/reauth with empty reCAPTCHA token");
        } else {
            Log.i("FirebaseAuth", "Got reCAPTCHA token for login/reauth with email link");
        }
        boolean z = this.reauth;
        CredentialData authCallbacks = this.callbacks;
        FirebaseAuth firebaseAuth = this.auth;
        if (z) {
            AuthApiClient locationCallbackHolder = firebaseAuth.e;
            FirebaseAppInitializer firebaseAppInitializer = firebaseAuth.a;
            UserAccount emailLinkCredential = this.emailLink;
            // Reauthentication needs the user account, so a null account fails here before any
            // task is built.
            ArgumentChecks.checkNotNull(emailLinkCredential);
            AuthStateCallback reauthCallback = new AuthStateCallback(firebaseAuth, 0);
            locationCallbackHolder.getClass();
            EmailLinkTask emailLinkTask = new EmailLinkTask(authCallbacks, str, 0);
            emailLinkTask.setApp(firebaseAppInitializer);
            emailLinkTask.user = emailLinkCredential;
            emailLinkTask.stateCallback = reauthCallback;
            // Only the reauth task sets a user and attaches its callback. The sign-in path below
            // sets only stateCallback and uses mode 1 for both the task and the callback.
            emailLinkTask.attachCallback(reauthCallback);
            return locationCallbackHolder.execute(emailLinkTask);
        }
        AuthApiClient locationCallbackHolder2 = firebaseAuth.e;
        FirebaseAppInitializer firebaseAppInitializer2 = firebaseAuth.a;
        AuthStateCallback signInCallback = new AuthStateCallback(firebaseAuth, 1);
        locationCallbackHolder2.getClass();
        AuthOperation emailLinkTask2 = new EmailLinkTask(authCallbacks, str, 1);
        emailLinkTask2.setApp(firebaseAppInitializer2);
        emailLinkTask2.stateCallback = signInCallback;
        return locationCallbackHolder2.execute(emailLinkTask2);
    }
}
