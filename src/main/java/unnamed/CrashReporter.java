package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The crash shield of the bundled analytics code: a class or object whose guarded code threw is
 * remembered in disabledClasses, and its guarded methods return at once from then on. The set
 * holds its entries weakly, so a remembered object can still be collected.
 */
public final class CrashReporter {
    public static final Set disabledClasses = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));

    private CrashReporter() {
    }

    /** Remembers target as crashed and logs the error; it is not rethrown. */
    public static void report(Throwable error, Object target) {
        disabledClasses.add(target);
        Log.w("CrashReporter", "Disabled after an error: " + target, error);
    }
}
