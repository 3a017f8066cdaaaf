// Stand-in for com.google.firebase.FirebaseApp's app list (renamed into package unnamed): only the members this app calls.
package unnamed;

import java.util.Collections;
import java.util.List;

/** The initialized Firebase apps. The stand-in has no Firebase configuration, so there are none. */
public final class FirebaseApps {
    private FirebaseApps() {
    }

    public static List getApps() {
        return Collections.emptyList();
    }
}
