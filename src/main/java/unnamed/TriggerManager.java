package unnamed;

import android.util.Log;

/** Registers app events as attribution triggers with the platform's ad attribution service. */
public final class TriggerManager {
    public static final TriggerManager instance = new TriggerManager();

    private TriggerManager() {
    }

    public void trigger(String applicationId, AppEvent event) {
        Log.d("TriggerManager", "Attribution trigger for " + applicationId + ": " + event.eventName);
    }
}
