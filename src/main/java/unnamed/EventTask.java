package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A task of on-device event processing, told apart by kind. Kind 1 hands an event of an
 * application id to the on-device processing queue, pendingCustomEvents.
 */
public final class EventTask implements Runnable {
    /** The events handed over for on-device processing, per application id. */
    public static final Map<String, List<AppEvent>> pendingCustomEvents = new HashMap<>();

    public final String applicationId;
    public final AppEvent event;
    public final int kind;

    public EventTask(String applicationId, AppEvent event, int kind) {
        this.applicationId = applicationId;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("EventTask of kind " + kind + " runs nothing");
        }
        synchronized (pendingCustomEvents) {
            List<AppEvent> list = pendingCustomEvents.get(applicationId);
            if (list == null) {
                list = new ArrayList<>();
                pendingCustomEvents.put(applicationId, list);
            }
            list.add(event);
        }
    }
}
