package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Continues an email-link sign-in, or a reauthentication, once the reCAPTCHA token arrives.
 */
public final class RecaptchaTokenHandler extends TokenCallback {
    public final boolean reauth;
    public final EmailLinkCredential emailLink;
    public final AuthCallbacks callbacks;
    public final FirebaseAuth auth;

    public RecaptchaTokenHandler(FirebaseAuth firebaseAuth, boolean z, EmailLinkCredential emailLinkCredential, AuthCallbacks authCallbacks) {
        this.reauth = z;
        this.emailLink = emailLinkCredential;
        this.callbacks = authCallbacks;
        this.auth = firebaseAuth;
    }

    @Override
    public final Task onToken(String str) {
        // An empty token is only logged. The flow continues and the empty token is passed on.
        if (TextUtils.isEmpty(str)) {
            Log.i("FirebaseAuth", "Email link login/reauth with empty reCAPTCHA token");
        } else {
            Log.i("FirebaseAuth", "Got reCAPTCHA token for login/reauth with email link");
        }
        boolean z = this.reauth;
        AuthCallbacks authCallbacks = this.callbacks;
        FirebaseAuth firebaseAuth = this.auth;
        // The reauth path requires emailLink, and checkNotNull throws without it. The sign-in path
        // never reads emailLink.
        if (z) {
            LocationCallbackHolder locationCallbackHolder = firebaseAuth.e;
            FirebaseAppInitializer firebaseAppInitializer = firebaseAuth.a;
            EmailLinkCredential emailLinkCredential = this.emailLink;
            ObjectChecks.checkNotNull(emailLinkCredential);
            ReauthCallback reauthCallback = new ReauthCallback(firebaseAuth, 0);
            locationCallbackHolder.getClass();
            AuthTask emailLinkTask = new EmailLinkTask(authCallbacks, str, 0);
            emailLinkTask.setInitializer(firebaseAppInitializer);
            emailLinkTask.emailLink = emailLinkCredential;
            emailLinkTask.listener = reauthCallback;
            // The reauth callback is both stored as the listener and attached to the task.
            emailLinkTask.attach(reauthCallback);
            return locationCallbackHolder.execute(emailLinkTask);
        }
        LocationCallbackHolder locationCallbackHolder2 = firebaseAuth.e;
        FirebaseAppInitializer firebaseAppInitializer2 = firebaseAuth.a;
        SignInCallback signInCallback = new SignInCallback(firebaseAuth);
        locationCallbackHolder2.getClass();
        AuthTask emailLinkTask2 = new EmailLinkTask(authCallbacks, str, 1);
        emailLinkTask2.setInitializer(firebaseAppInitializer2);
        emailLinkTask2.listener = signInCallback;
        return locationCallbackHolder2.execute(emailLinkTask2);
    }
}
