package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hands the alarm host's queued records to the Dart side and clears them, told apart by kind:
 * 0 the ids of the one-off alarms that fired (oldest first), 1 the reminder events that found no
 * listener (maps of key, event, at).
 */
public final class HostTask implements GestureListener {
    public final AesGcmTemplateBuilder host;
    public final int kind;

    public HostTask(AesGcmTemplateBuilder host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Context context = (Context) host.activity;
        switch (kind) {
            case 0: {
                AlarmRegistry scheduler = AlarmRegistry.heuristicInstance;
                // The receiver appends under the same lock, so no id is lost between read and clear.
                synchronized (scheduler) {
                    JSONArray fired;
                    try {
                        fired = new JSONArray(AlarmRegistry.preferences(context).getString("fired", "[]"));
                    } catch (Exception e) {
                        // An unreadable list is dropped like an empty one.
                        fired = new JSONArray();
                    }
                    AlarmRegistry.preferences(context).edit().remove("fired").apply();
                    ArrayList ids = new ArrayList();
                    for (int i = 0; i < fired.length(); i++) {
                        String id = fired.optString(i, null);
                        if (id != null) {
                            ids.add(id);
                        }
                    }
                    return ids;
                }
            }
            default: {
                ReminderScheduler scheduler = ReminderScheduler.INSTANCE;
                // appendEvent holds the same lock while it adds to the queue.
                synchronized (scheduler) {
                    JSONArray queue;
                    try {
                        queue = new JSONArray(ReminderScheduler.getPrefs(context).getString("events", "[]"));
                    } catch (Exception e) {
                        queue = new JSONArray();
                    }
                    ReminderScheduler.getPrefs(context).edit().remove("events").apply();
                    List events = new ArrayList();
                    for (int i = 0; i < queue.length(); i++) {
                        JSONObject event = queue.optJSONObject(i);
                        if (event == null) {
                            continue;
                        }
                        Map map = new LinkedHashMap();
                        Iterator keys = event.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            map.put(key, event.opt(key));
                        }
                        events.add(map);
                    }
                    return events;
                }
            }
        }
    }
}
