/*
 * Handles the reminder broadcasts by reading and rewriting JSON kept in the scheduler's
 * preferences ("items", "snoozes", "codes"). Firing shows a stored reminder or a pending snooze.
 * Done removes the notification and reports the event. Snooze stores an entry ten minutes ahead
 * and arms its alarm. Each read-modify-write of those preferences here happens inside the
 * ReminderScheduler instance's lock.
 */
package org.renlebex.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReminderScheduler;

/**
 * Reminder broadcasts: REMINDER_FIRE (the alarm of a reminder or of its snooze) posts the reminder
 * notification; REMINDER_DONE and REMINDER_SNOOZE are its two buttons.
 */
public final class ReminderReceiver extends BroadcastReceiver {
    /** A snoozed reminder comes back after ten minutes. */
    private static final long SNOOZE_MS = 10L * 60_000L;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String key = intent.getStringExtra("reminderKey");
        // Every branch looks the reminder up by its key, so a broadcast with no action, or with a
        // missing or empty key, is dropped.
        if (action == null || key == null || key.length() == 0) {
            return;
        }
        try {
            switch (action) {
                case "org.renlebex.android.REMINDER_FIRE":
                    // reminderKind may be null; any kind other than "snooze" is looked up in the
                    // regular items list.
                    fire(context, key, intent.getStringExtra("reminderKind"));
                    break;
                case "org.renlebex.android.REMINDER_DONE":
                    ReminderScheduler.cancelNotification(context, key);
                    // Done stores nothing and arms no alarm; it only clears the notification and
                    // reports "done".
                    ReminderScheduler.INSTANCE.dispatchEvent(context, key, "done", true);
                    break;
                case "org.renlebex.android.REMINDER_SNOOZE":
                    snooze(context, key, intent);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // A JSONException from the stored or newly built JSON is logged with the action, and
            // the broadcast ends without crashing the receiver.
            android.util.Log.w("Reminders", action + ": " + e);
        }
    }

    // Shows the reminder stored under key: a snooze is taken out of "snoozes", a reminder is read
    // from "items". One that is no longer stored shows nothing.
    private static void fire(Context context, String key, String kind) throws JSONException {
        ReminderScheduler scheduler = ReminderScheduler.INSTANCE;
        synchronized (scheduler) {
            JSONObject item = null;
            if ("snooze".equals(kind)) {
                JSONObject snoozes = ReminderScheduler.loadSnoozes(context);
                item = snoozes.optJSONObject(key);
                // The entry is removed and saved before it is shown, so a snooze fires only once;
                // a key with no snooze entry shows nothing.
                snoozes.remove(key);
                ReminderScheduler.getPrefs(context).edit().putString("snoozes", snoozes.toString()).apply();
            } else {
                JSONArray items;
                try {
                    // Missing or unreadable "items" JSON counts as an empty list, so nothing is
                    // shown.
                    items = new JSONArray(ReminderScheduler.getPrefs(context).getString("items", "[]"));
                } catch (JSONException ignored) {
                    items = new JSONArray();
                }
                for (int i = 0; i < items.length(); i++) {
                    JSONObject candidate = items.optJSONObject(i);
                    if (candidate != null && key.equals(candidate.optString("key"))) {
                        // The loop does not stop at a match, so if several items share the key,
                        // the last one in the list is shown.
                        item = candidate;
                    }
                }
            }
            if (item != null) {
                ReminderScheduler.showNotification(context, key, item);
            }
        }
    }

    // Takes the notification away and brings the reminder back as a snooze, with the title, body
    // and action the button carried.
    private static void snooze(Context context, String key, Intent intent) throws JSONException {
        // The notification is removed before the lock is taken, so it disappears even if storing
        // the snooze then throws.
        ReminderScheduler.cancelNotification(context, key);
        ReminderScheduler scheduler = ReminderScheduler.INSTANCE;
        synchronized (scheduler) {
            // For example, Snooze pressed at 1,000,000 ms is due at 1,600,000 ms; that same time
            // is stored in the entry and passed to the alarm.
            long at = System.currentTimeMillis() + SNOOZE_MS;
            // Missing title, body or action extras become empty strings, so the entry always
            // carries all five fields.
            JSONObject entry = new JSONObject()
                    .put("key", key)
                    .put("at", at)
                    .put("title", textExtra(intent, "reminderTitle"))
                    .put("body", textExtra(intent, "reminderBody"))
                    .put("action", textExtra(intent, "reminderAction"));
            JSONObject snoozes = ReminderScheduler.loadSnoozes(context);
            // Snoozing the same key again replaces the earlier entry.
            snoozes.put(key, entry);
            SharedPreferences prefs = ReminderScheduler.getPrefs(context);
            JSONObject codes;
            try {
                codes = new JSONObject(prefs.getString("codes", "{}"));
            } catch (JSONException ignored) {
                codes = new JSONObject();
            }
            // The snooze alarm uses the key's second request code.
            int code = ReminderScheduler.allocateRequestCode(context, key, codes);
            // The snooze entry and the possibly updated codes map are written in one edit.
            prefs.edit().putString("snoozes", snoozes.toString()).putString("codes", codes.toString()).apply();
            // The alarm is armed after the entry is saved, so the later REMINDER_FIRE finds it in
            // "snoozes".
            ReminderScheduler.scheduleAlarm(context, at, code + 1, key, "snooze");
        }
        scheduler.dispatchEvent(context, key, "snooze", true);
    }

    private static String textExtra(Intent intent, String name) {
        String value = intent.getStringExtra(name);
        return value != null ? value : "";
    }
}
