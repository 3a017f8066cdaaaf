package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app events waiting to be sent, per EventContext. */
public final class EventCollection {
    private final Map<EventContext, List<AppEvent>> events = new HashMap<>();

    public synchronized void addEvent(EventContext context, AppEvent event) {
        List<AppEvent> list = events.get(context);
        if (list == null) {
            list = new ArrayList<>();
            events.put(context, list);
        }
        list.add(event);
    }

    /** How many events wait in all. */
    public synchronized int getEventCount() {
        int count = 0;
        for (List<AppEvent> list : events.values()) {
            count += list.size();
        }
        return count;
    }
}
