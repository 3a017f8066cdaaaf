// Stand-in for Play services' SmsRetrieverClient (auth-api-phone, renamed into package unnamed),
// which starts the SMS User Consent API. Play services is not here, so starting it fails as it
// does on a device without Play services.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SmsUserConsentClient {
    /** The SmsRetriever API the client is made for. */
    public static final Object API = new Object();

    public SmsUserConsentClient(Context context, Activity activity, Object api, Defaults options, ApiCallSettings settings) {
    }

    /** startSmsUserConsent(null): the task fails, since no Play services answers. */
    public Task<Void> startConsent() {
        return Tasks.forException(new Exception("17: API: SmsRetriever.API is not available on this device (Play services unavailable)"));
    }
}
