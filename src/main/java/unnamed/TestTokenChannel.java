package unnamed;

import android.app.Activity;

/**
 * The phone-number verification channel's state: the activity verification runs from and the
 * verifier of the default Firebase app (null when the app has none).
 */
public final class TestTokenChannel {
    public final Activity activity;
    public final TestToken verifier;

    public TestTokenChannel(Activity activity, TestToken verifier) {
        this.activity = activity;
        this.verifier = verifier;
    }

    /**
     * The verifier put in test mode with the token, or null without a Firebase app, without a
     * verifier, or when the token is missing or refused.
     */
    public TestToken find(String testToken) {
        if (FirebaseApps.getApps().isEmpty() || verifier == null || testToken == null) {
            return null;
        }
        try {
            verifier.enableTestMode(testToken);
        } catch (Exception e) {
            return null;
        }
        return verifier;
    }
}
