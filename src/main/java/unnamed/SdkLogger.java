package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** The app events library's logger: writes a message when its LoggingBehavior is switched on. */
public final class SdkLogger {
    public static final Set<LoggingBehavior> enabledBehaviors =
        Collections.synchronizedSet(EnumSet.noneOf(LoggingBehavior.class));

    public static void log(LoggingBehavior behavior, String tag, String message) {
        if (enabledBehaviors.contains(behavior)) {
            Log.d(tag, message);
        }
    }
}
