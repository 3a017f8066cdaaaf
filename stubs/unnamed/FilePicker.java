// Stand-in for Play services Identity's SignInClient (renamed into package unnamed), which reads the
// phone number that the phone-number hint picker returned. Play services is not here, so no number
// can be read from a result: the call fails as it does without a valid hint result.
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class FilePicker {
    public FilePicker(Context context, PickerOptions options) {
    }

    public static String extractPath(Intent data) throws Exception {
        throw new Exception("16: no phone number hint result (Play services unavailable)");
    }
}
