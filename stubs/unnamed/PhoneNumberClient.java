// Stand-in for Play services Identity's sign-in client (renamed into package unnamed), which asks
// for the phone-number hint: only the members this app calls. Its calls fail as without Play services.
package unnamed;

import android.app.Activity;

/** The client the phone-number hint request runs through. */
public final class PhoneNumberClient extends ApiClient {
    public final PhoneNumberClientOptions options;

    public PhoneNumberClient(Activity activity, PhoneNumberClientOptions options) {
        super(activity);
        this.options = options;
    }
}
