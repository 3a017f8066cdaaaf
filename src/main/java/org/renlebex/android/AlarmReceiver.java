/*
 * Handles the alarm fire, snooze and dismiss broadcasts. On fire, it changes the saved state by
 * the ring's kind while holding a lock on the shared AlarmRegistry instance. A timer entry is
 * removed. A snooze entry is removed and replaced by the alarm it carried. A regular alarm is
 * found in the saved list and updated. Every scheduled alarm is then re-armed, and anything still
 * left to ring is started outside the lock. Snooze and dismiss pass the decoded ring to
 * AlarmNotifications.stopRinging with the matching ring-service action.
 */
package org.renlebex.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlarmNotifications;
import unnamed.AlarmRing;
import unnamed.AlarmRegistry;
import unnamed.ObjectEquality;

// Handles the broadcasts that fire, snooze and dismiss alarms
public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The ring is decoded before the action is checked and may be null; the snooze and dismiss
        // branches pass it on even when it is null.
        AlarmRing fired = AlarmRing.fromIntent(intent);
        String action = intent.getAction();
        // A broadcast with no action is ignored and changes no state.
        if (action == null) {
            return;
        }
        switch (action) {
            case "org.renlebex.android.ALARM_FIRE": {
                if (fired == null) {
                    // Nothing to ring: only re-arm the scheduled alarms
                    AlarmRegistry.heuristicInstance.rescheduleAll(context);
                } else {
                    // Ring the alarm and arm whatever repeats after it
                    AlarmRegistry scheduler = AlarmRegistry.heuristicInstance;
                    // Holding this lock makes reading, editing and saving the "alarms" and
                    // "snoozes" lists, plus the rescheduling, one step for any other code that
                    // locks the same registry object.
                    synchronized (scheduler) {
                        switch (fired.kind) {
                            case "timer":
                                // The timer has gone off: forget it
                                AlarmRegistry.preferences(context).edit().remove("timer").apply();
                                break;
                            case "snooze": {
                                // Drop the snooze and ring the alarm it holds
                                JSONObject heuristics = AlarmRegistry.loadSnoozes(context);
                                // optJSONObject gives null when no snooze is stored under this id;
                                // fired then becomes null and nothing rings, but the entry removal
                                // is still saved.
                                JSONObject reMetaSnooze = heuristics.optJSONObject(fired.id);
                                heuristics.remove(fired.id);
                                AlarmRegistry.preferences(context).edit().putString("snoozes", heuristics.toString()).apply();
                                JSONObject snoozedAlarm = reMetaSnooze != null ? reMetaSnooze.optJSONObject("alarm") : null;
                                // The ring is rebuilt as kind "alarm" from the stored alarm
                                // object, so the snoozed alarm's own settings are what ring.
                                fired = snoozedAlarm != null ? AlarmRing.fromJson("alarm", snoozedAlarm) : null;
                                break;
                            }
                            default: {
                                // A one-off alarm is disabled and remembered as fired; a repeating one loses its skip
                                JSONArray alarms = scheduler.loadAlarms(context);
                                JSONObject alarm = null;
                                // This is a linear scan with no break, so if two entries share an
                                // id the last one wins; optString gives "" for an entry without an
                                // id.
                                for (int index = 0, count = alarms.length(); index < count; index++) {
                                    JSONObject alarm1 = alarms.optJSONObject(index);
                                    if (alarm1 != null && ObjectEquality.areEqual(alarm1.optString("id"), fired.id)) alarm = alarm1;
                                }
                                // A missing or disabled alarm rings nothing, but rescheduleAll
                                // below still runs.
                                if (alarm == null || !alarm.optBoolean("enabled")) {
                                    fired = null;
                                } else {
                                    JSONArray days = alarm.optJSONArray("days");
                                    // A non-empty "days" array marks a repeating alarm; a missing
                                    // or empty one means a one-off alarm.
                                    boolean more = days != null && days.length() > 0;
                                    if (more) {
                                        // isNull is true both for a missing key and for a JSON
                                        // null, so the list is only rewritten when a real skip
                                        // value is removed.
                                        if (!alarm.isNull("skipUntil")) {
                                            alarm.remove("skipUntil");
                                            AlarmRegistry.preferences(context).edit().putString("alarms", alarms.toString()).apply();
                                        }
                                    } else {
                                        try {
                                            alarm.put("enabled", false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                        JSONArray fired1 = new JSONArray();
                                        try {
                                            // The list defaults to "[]" when nothing was saved; a
                                            // parse failure keeps the empty array made above.
                                            fired1 = new JSONArray(AlarmRegistry.preferences(context).getString("fired", "[]"));
                                        } catch (Exception ignored) {
                                            // An unreadable list starts over empty
                                        }
                                        // The id is added with no duplicate check, so an alarm
                                        // that fires again after being re-enabled appears twice.
                                        fired1.put(fired.id);
                                        // Both lists go into one editor, so they are applied
                                        // together.
                                        AlarmRegistry.preferences(context).edit().putString("alarms", alarms.toString()).putString("fired", fired1.toString()).apply();
                                    }
                                    // The ring is built from the edited object, so a one-off alarm
                                    // rings with enabled already false.
                                    fired = AlarmRing.fromJson("alarm", alarm);
                                }
                            }
                        }
                        // This runs for every kind, and only after the saved state has changed, so
                        // the new schedule leaves out the consumed timer, snooze or one-off alarm.
                        scheduler.rescheduleAll(context);
                    }
                    // Ringing starts after the lock is released, so the registry is not held while
                    // the ring starts.
                    if (fired != null) AlarmNotifications.startAlarmRing(context, fired);
                }
                break;
            }
            // fired may be null here, for example when the intent carries no ring; it is passed
            // through unchanged.
            case "org.renlebex.android.ALARM_SNOOZE":
                // Stop it, and snooze it
                AlarmNotifications.stopRinging(context, "org.renlebex.android.ALARM_RING_SNOOZE", fired);
                break;
            case "org.renlebex.android.ALARM_DISMISS":
                // Stop it, and let it go
                AlarmNotifications.stopRinging(context, "org.renlebex.android.ALARM_RING_DISMISS", fired);
                break;
        }
    }
}
