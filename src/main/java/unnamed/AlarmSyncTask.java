/*
 * Runs one of four jobs, chosen by mode, each time it is invoked: replace the stored alarm list
 * and re-arm alarms, set or clear one timer, replace the stored reminder list, or look up a title
 * for a URI through host. The first three read their arguments from params, use host.activity cast
 * to MainActivity as the context, and do their preference read-modify-write while holding the lock
 * of the relevant scheduler singleton. Mode 0 returns a one-entry map with the result of
 * rescheduleAll, modes 1 and 2 return null, and any throwable escapes unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.sequences.SequencesKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.renlebex.android.AlarmReceiver;
import org.renlebex.android.MainActivity;

public final class AlarmSyncTask implements GestureListener {

    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own branches, and every other value runs
     * the title lookup.
     */
    public final int mode;
    public final AesGcmTemplateBuilder host;
    public final MethodCall params;

    public AlarmSyncTask(AesGcmTemplateBuilder host, MethodCall params, int i) {
        this.mode = i;
        this.host = host;
        this.params = params;
    }

    @Override // unnamed.GestureListener
    public final Object invoke() {
        try {
            List alarms;
            Map map;
            switch (this.mode) {
                case 0:
                    AesGcmTemplateBuilder requestPair = this.host;
                    MethodCall params = this.params;
                    JSONArray alarmArray = new JSONArray();
                    // A missing alarms argument counts as an empty list, which saves no alarms
                    // and, in the pruning pass below, removes every stored snooze.
                    List list = (List) params.argument("alarms");
                    if (list == null) {
                        alarms = EmptyList.INSTANCE;
                    } else {
                        alarms = list;
                    }
                    // Each element must be a Map, or the cast fails and the exception escapes
                    // invoke.
                    for (Map alarm : (List<Map>) alarms) {
                        alarmArray.put(new JSONObject(alarm));
                    }
                    Object value = params.argument("silenceAfter");
                    Number number = value instanceof Number ? (Number) value : null;
                    // Defaults to 10 when the argument is absent or not a Number; intValue
                    // truncates, so 7.9 becomes 7.
                    int silenceAfter = number != null ? number.intValue() : 10;
                    AlarmRegistry alarmScheduler = AlarmRegistry.heuristicInstance;
                    MainActivity context = (MainActivity) requestPair.activity;
                    // Loading, changing and saving happen under the registry's monitor, which mode
                    // 1 also holds, so the two updates do not interleave.
                    synchronized (alarmScheduler) {
                        JSONArray currentAlarms = alarmScheduler.loadAlarms(context);
                        // Maps each stored alarm's value under the empty key to its enabled flag;
                        // a later stored alarm with the same key overwrites an earlier one.
                        HashMap enabledById = new HashMap();
                        for (int i = 0; i < currentAlarms.length(); i++) {
                            JSONObject current = currentAlarms.optJSONObject(i);
                            if (current != null) {
                                enabledById.put(current.optString(""), Boolean.valueOf(current.optBoolean("enabled")));
                            }
                        }
                        JSONObject snoozes = AlarmRegistry.loadSnoozes(context);
                        HashSet newIds = new HashSet();
                        for (int i = 0; i < alarmArray.length(); i++) {
                            JSONObject alarm = alarmArray.optJSONObject(i);
                            if (alarm != null) {
                                String id = alarm.optString("");
                                newIds.add(id);
                                // A snooze is dropped only when the stored alarm was enabled and
                                // the incoming one is disabled: stored true and incoming false
                                // removes it, while a key with no stored alarm gives null,
                                // areEqual is false, and the snooze is kept here.
                                if (ObjectEquality.areEqual(enabledById.get(id), Boolean.TRUE) && !alarm.optBoolean("enabled")) {
                                    snoozes.remove(id);
                                }
                            }
                        }
                        // Keys of snoozes whose alarm is no longer in the new list are gathered
                        // first and removed afterwards, so snoozes is not modified while its key
                        // iterator is in use.
                        ArrayList collection = new ArrayList();
                        for (Object key : SequencesKt.asIterable(SequencesKt.asSequence(snoozes.keys()))) {
                            if (!newIds.contains((String) key)) {
                                collection.add(key);
                            }
                        }
                        Iterator it = collection.iterator();
                        while (it.hasNext()) {
                            snoozes.remove((String) it.next());
                        }
                        // One editor writes the list, the silence setting and the pruned snoozes
                        // together; apply updates the in-memory preferences at once, so
                        // rescheduleAll below sees the new values.
                        AlarmRegistry.preferences(context).edit().putString("alarms", alarmArray.toString()).putInt("silenceAfter", silenceAfter).putString("snoozes", snoozes.toString()).apply();
                        Long next = alarmScheduler.rescheduleAll(context);
                        // The value from rescheduleAll is returned as is under next, even when it
                        // is null.
                        map = Collections.singletonMap("next", next);
                    }
                    return map;
                case 1:
                    AesGcmTemplateBuilder timerRequest = this.host;
                    MethodCall timerParams = this.params;
                    AlarmRegistry timerScheduler = AlarmRegistry.heuristicInstance;
                    MainActivity timerContext = (MainActivity) timerRequest.activity;
                    // The timestamp comes from the argument under the empty name; absent or
                    // non-numeric clears the timer, and longValue drops any fraction.
                    Object timerValue = timerParams.argument("");
                    Number timerNumber = timerValue instanceof Number ? (Number) timerValue : null;
                    Long timestamp = timerNumber != null ? Long.valueOf(timerNumber.longValue()) : null;
                    String label = (String) timerParams.argument("label");
                    if (label == null) {
                        label = "";
                    }
                    synchronized (timerScheduler) {
                        // Clearing removes the stored timer record and cancels code 10, the same
                        // code the set path schedules with.
                        if (timestamp == null) {
                            AlarmRegistry.preferences(timerContext).edit().remove("timer").apply();
                            AlarmRegistry.cancelAlarm(timerContext, 10);
                        } else {
                            // The record is saved before the receiver check, so it stays stored
                            // even when nothing ends up scheduled.
                            AlarmRegistry.preferences(timerContext).edit().putString("timer", new JSONObject().put("", timestamp.longValue()).put("label", label).toString()).apply();
                            boolean registered = false;
                            // getReceiverInfo throws when the receiver component cannot be found;
                            // the exception is swallowed and registered stays false, so scheduling
                            // is skipped.
                            try {
                                timerContext.getPackageManager().getReceiverInfo(new ComponentName(timerContext, (Class<?>) AlarmReceiver.class), 0);
                                registered = true;
                            } catch (Exception ignored) {
                            }
                            if (registered) {
                                AlarmRegistry.scheduleAlarm(timerContext, timestamp, 10, new AlarmRing("timer", "timer", label, null, true, 0, 0));
                            }
                        }
                    }
                    return null;
                case 2:
                    AesGcmTemplateBuilder reminderRequest = this.host;
                    MethodCall reminderParams = this.params;
                    ReminderScheduler reminderScheduler = ReminderScheduler.INSTANCE;
                    Context reminderContext = (MainActivity) reminderRequest.activity;
                    // A missing items argument counts as empty, which saves an empty reminder
                    // list.
                    List items = (List) reminderParams.argument("items");
                    if (items == null) {
                        items = EmptyList.INSTANCE;
                    }
                    List itemList = items;
                    synchronized (reminderScheduler) {
                        // The clock is read once, so every item is compared with the same instant.
                        long currentTimeMillis = System.currentTimeMillis();
                        JSONArray reminders = new JSONArray();
                        HashSet seenKeys = new HashSet();
                        JSONObject loadSnoozes = ReminderScheduler.loadSnoozes(reminderContext);
                        for (Map item : (List<Map>) itemList) {
                            Object keyValue = item.get("key");
                            String key = keyValue instanceof String ? (String) keyValue : null;
                            if (key == null) {
                                key = "";
                            }
                            Object timeValue = item.get("");
                            Number time = timeValue instanceof Number ? (Number) timeValue : null;
                            if (time != null) {
                                long longValue = time.longValue();
                                // An item is kept only with a non-empty key, a time strictly after
                                // now, and a key not yet kept. Because seenKeys.add runs only
                                // after the other two tests pass, a past item with key a does not
                                // block a later future item with key a, but of two future items
                                // with key a only the first is kept.
                                if (!(key.length() == 0) && longValue > currentTimeMillis && seenKeys.add(key)) {
                                    // Missing or non-string title, body and action are stored as
                                    // empty strings.
                                    JSONObject entry = new JSONObject().put("key", key).put("", longValue);
                                    Object titleValue = item.get("title");
                                    String title = titleValue instanceof String ? (String) titleValue : null;
                                    if (title == null) {
                                        title = "";
                                    }
                                    JSONObject withTitle = entry.put("title", title);
                                    Object bodyValue = item.get("body");
                                    String body = bodyValue instanceof String ? (String) bodyValue : null;
                                    if (body == null) {
                                        body = "";
                                    }
                                    JSONObject withBody = withTitle.put("body", body);
                                    Object actionValue = item.get("action");
                                    String action = actionValue instanceof String ? (String) actionValue : null;
                                    if (action == null) {
                                        action = "";
                                    }
                                    reminders.put(withBody.put("action", action));
                                    JSONObject existingSnooze = loadSnoozes.optJSONObject(key);
                                    // The stored snooze for this key is dropped when the new time
                                    // is at or before the long stored under the empty key in that
                                    // snooze: with 5000 stored, a new time of 4000 removes it and
                                    // 6000 keeps it.
                                    if (existingSnooze != null && longValue <= existingSnooze.optLong("")) {
                                        loadSnoozes.remove(key);
                                    }
                                }
                            }
                        }
                        // Unlike mode 0, snoozes whose key is missing from the new list are kept.
                        ReminderScheduler.getPrefs(reminderContext).edit().putString("items", reminders.toString()).putString("snoozes", loadSnoozes.toString()).apply();
                        // The result of rescheduleAll is ignored here, and this branch returns
                        // null.
                        reminderScheduler.rescheduleAll(reminderContext);
                    }
                    return null;
                default:
                    return this.host.titleFor((String) this.params.argument("uri"));
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw is never reached; it only lets invoke end
            // without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON errors) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased and checks nothing, so the original throwable,
        // checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
