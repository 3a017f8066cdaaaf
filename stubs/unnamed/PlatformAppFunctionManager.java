// Stand-in for the app functions library's wrapper of the platform AppFunctionManager (renamed into
// package unnamed): keeps each function's enabled state as the system would.
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlatformAppFunctionManager implements AppFunctionStateController {
    public final Context context;
    public final Object inventory;
    /** Function id to the state last set (1 enabled, 2 disabled). */
    public static final Map<String, Integer> states = new LinkedHashMap<>();

    public PlatformAppFunctionManager(Context context, Object inventory) {
        this.context = context;
        this.inventory = inventory;
    }

    @Override
    public void setAppFunctionEnabled(String functionIdentifier, int newEnabledState) {
        synchronized (states) {
            states.put(functionIdentifier, newEnabledState);
        }
    }
}
