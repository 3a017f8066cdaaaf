package unnamed;

import android.os.Bundle;

/** Receives the result bundle of a login service call (null when the call failed). */
public interface LoginCallback {
    void handleLoginResult(Bundle bundle);
}
