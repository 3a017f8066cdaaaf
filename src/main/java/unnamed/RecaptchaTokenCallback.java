package unnamed;

import com.google.android.gms.tasks.Task;

/** Continues an auth call once its reCAPTCHA token is known (an empty token when none was got). */
public abstract class RecaptchaTokenCallback {
    /** Sends the waiting auth call with the given token and returns its task. */
    public abstract Task onToken(String token);
}
