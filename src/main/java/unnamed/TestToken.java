package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;

/** Firebase phone-number verification, put in test mode with a test number token. */
public interface TestToken {
    void enableTestMode(String testNumberId) throws Exception;

    /** Whether the SIMs support verification. */
    Task getVerificationSupportInfo();

    /** Starts verifying the device's phone number. */
    Task startVerification(Context context);
}
