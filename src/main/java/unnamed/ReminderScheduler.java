/*
 * Schedules reminder alarms, shows reminder notifications and records what the user did with them,
 * keeping all state in the private "reminders" SharedPreferences. rescheduleAll reads the stored
 * "items" array and "snoozes" object, sets one alarm per entry through scheduleAlarm, and cancels
 * alarms for keys no longer present; these alarms fire ReminderReceiver broadcasts. Request codes
 * per key are shared by alarms, notification actions and open intents, handed out by
 * allocateRequestCode and saved under "codes". Taps returning to MainActivity go through
 * handleIntent and dispatchEvent, which post to the live listener on the main thread or append to
 * a capped "events" queue.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.renlebex.android.MainActivity;
import org.renlebex.android.ReminderReceiver;

public final class ReminderScheduler {
    public static final ReminderScheduler INSTANCE = new ReminderScheduler();

    /**
     * Volatile so a listener assigned on one thread is seen by dispatchEvent on another, which
     * reads it once into a local.
     */
    public static volatile EventListener listener;
    /**
     * Bound to the main looper, so listener work posted by dispatchEvent runs on the UI thread
     * whatever thread dispatches.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SharedPreferences getPrefs(Context context) {
        // Going through the application context gives every caller, activity or receiver, the same
        // preferences file.
        return context.getApplicationContext().getSharedPreferences("reminders", Context.MODE_PRIVATE);
    }

    public static JSONObject loadSnoozes(Context context) {
        try {
            // Stored text that is missing or not valid JSON yields an empty object, so a corrupt
            // entry drops the snoozes instead of throwing.
            return new JSONObject(getPrefs(context).getString("snoozes", "{}"));
        } catch (Exception ignored) {
            return new JSONObject();
        }
    }

    // Each key reserves two request codes: one for the reminder, the next one for its snooze.
    public static int allocateRequestCode(Context context, String key, JSONObject codes) throws org.json.JSONException {
        // A key already in codes keeps its number, so the same PendingIntents are reused and can
        // be updated or cancelled later. New keys take nextCode, starting at 20000; the counter
        // moves by 2 and is saved at once, while codes is only changed in memory until the caller
        // writes it back. E.g. first key 20000 (snooze 20001), second key 20002.
        if (codes.has(key)) return codes.getInt(key);
        int code = getPrefs(context).getInt("nextCode", 20000);
        codes.put(key, code);
        getPrefs(context).edit().putInt("nextCode", code + 2).apply();
        return code;
    }

    public static PendingIntent createFireIntent(Context context, int requestCode, String key, String kind, boolean update) {
        Intent intent = new Intent(context, ReminderReceiver.class)
            .setAction("org.renlebex.android.REMINDER_FIRE")
            .putExtra("reminderKey", key)
            .putExtra("reminderKind", kind);
        // With update, an existing matching PendingIntent takes the new extras; without it,
        // FLAG_NO_CREATE returns null when none exists, which rescheduleAll uses to look up an
        // alarm only to cancel it. Matching is by request code, action and component, not by
        // extras.
        int flags = PendingIntent.FLAG_IMMUTABLE | (update ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_NO_CREATE);
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    public static void scheduleAlarm(Context context, long at, int requestCode, String key, String kind) {
        AlarmManager manager = context.getSystemService(AlarmManager.class);
        // No alarm service or no PendingIntent means the reminder is quietly left unscheduled.
        if (manager == null) return;
        PendingIntent pending = createFireIntent(context, requestCode, key, kind, true);
        if (pending == null) return;

        try {
            // Before Android 12 exact alarms need no separate grant, so they are set directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pending);
                return;
            }
            AlarmManager exactManager = context.getSystemService(AlarmManager.class);
            // From Android 12 exact alarms need the user-granted permission; without it, or on a
            // SecurityException, control falls through to the inexact alarm below, which the
            // system may deliver later than at.
            if (exactManager != null && exactManager.canScheduleExactAlarms()) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pending);
                return;
            }
        } catch (SecurityException ignored) {
        }
        manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pending);
    }

    /**
     * Locks this instance, the same monitor appendEvent takes, so two reschedules through one
     * instance cannot interleave their read and write of the codes entry.
     */
    public final synchronized void rescheduleAll(Context context) {
        try {
            try {
                // If ReminderReceiver is not registered in this package the lookup throws and
                // nothing is scheduled or cancelled.
                context.getPackageManager().getReceiverInfo(new ComponentName(context, ReminderReceiver.class), 0);
            } catch (Exception ignored) { return; }

            JSONArray items;
            // Each item is an object with a non-empty key and an at time in wall-clock
            // milliseconds for RTC_WAKEUP; unreadable JSON counts as no items.
            try { items = new JSONArray(getPrefs(context).getString("items", "[]")); } catch (Exception ignored) { items = new JSONArray(); }

            JSONObject snoozes = loadSnoozes(context);
            JSONObject codes;
            try { codes = new JSONObject(getPrefs(context).getString("codes", "{}")); } catch (Exception ignored) { codes = new JSONObject(); }

            // activeKeys holds keys that still have a reminder or a snooze and decides which codes
            // survive; reminderKeys holds only keys with a reminder and decides which reminder
            // alarms to cancel.
            Set<String> activeKeys = new HashSet<>();
            Set<String> reminderKeys = new HashSet<>();
            int count = items.length();

            for (int i = 0; i < count; i++) {
                JSONObject item = items.optJSONObject(i);
                if (item == null) continue;
                String key = item.optString("key");
                if (key.isEmpty()) continue;
                activeKeys.add(key);
                reminderKeys.add(key);
                // Alarms are set again on every run; with FLAG_UPDATE_CURRENT and the same request
                // code the new alarm replaces any earlier one for the key instead of adding
                // another.
                scheduleAlarm(context, item.optLong("at"), allocateRequestCode(context, key, codes), key, "reminder");
            }

            Iterator<String> snoozeKeys = snoozes.keys();
            // Keys are copied into a list first; the snooze alarm uses the key's code plus one,
            // keeping it apart from the reminder alarm of the same key.
            for (String key : (List<String>) IteratorSequences.toList(IteratorSequences.of(snoozeKeys))) {
                JSONObject snooze = snoozes.optJSONObject(key);
                if (snooze == null) continue;
                activeKeys.add(key);
                scheduleAlarm(context, snooze.optLong("at"), allocateRequestCode(context, key, codes) + 1, key, "snooze");
            }

            Iterator<String> codeKeys = codes.keys();
            for (String key : (List<String>) IteratorSequences.toList(IteratorSequences.of(codeKeys))) {
                // getInt throws JSONException for a non-numeric value, which ends the whole pass
                // through sneakyThrow before codes are saved.
                int code = codes.getInt(key);
                if (!reminderKeys.contains(key)) {
                    // Lookup only: a null result means no such alarm exists, so nothing needs
                    // cancelling; otherwise both the alarm and the PendingIntent itself are
                    // cancelled.
                    PendingIntent pending = createFireIntent(context, code, key, "reminder", false);
                    if (pending != null) {
                        AlarmManager manager = context.getSystemService(AlarmManager.class);
                        if (manager != null) manager.cancel(pending);
                        pending.cancel();
                    }
                }
                if (!snoozes.has(key)) {
                    PendingIntent pending = createFireIntent(context, code + 1, key, "snooze", false);
                    if (pending != null) {
                        AlarmManager manager = context.getSystemService(AlarmManager.class);
                        if (manager != null) manager.cancel(pending);
                        pending.cancel();
                    }
                }
                // A key leaves codes only when it has neither a reminder nor a snooze; the list
                // copy made above lets entries be removed inside this loop.
                if (!activeKeys.contains(key)) {
                    codes.remove(key);
                }
            }

            // Saved last, after allocateRequestCode has already advanced nextCode, so keys given
            // new codes in this pass keep them on the next run.
            getPrefs(context).edit().putString("codes", codes.toString()).apply();
        } catch (JSONException e) {
            // JSONException is checked; it is rethrown as is rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object is thrown; callers
        // write throw sneakyThrow(e) only to satisfy the compiler's flow analysis.
        throw (T) thrown;
    }

    public static void showNotification(Context context, String key, JSONObject item) throws org.json.JSONException {
        JSONObject codes;
        // The Done and Snooze broadcasts reuse the key's reminder code yet stay distinct from its
        // alarm because their actions differ.
        try { codes = new JSONObject(getPrefs(context).getString("codes", "{}")); } catch (Exception ignored) { codes = new JSONObject(); }
        int requestCode = allocateRequestCode(context, key, codes);
        getPrefs(context).edit().putString("codes", codes.toString()).apply();

        String title = item.optString("title");
        // optString returns an empty string for a missing field, so an absent title falls back to
        // "Reminder" and absent body or action are skipped below.
        if (title.isEmpty()) title = "Reminder";
        String body = item.optString("body");
        String action = item.optString("action");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Channels exist from Android 8; the reminders channel is created only when the
            // manager does not have it yet.
            if (manager != null && NotificationChannels2.getRemindersChannel(manager) == null) {
                ChannelSupport.prepare();
                NotificationChannel channel = NotificationChannels2.createRemindersChannel();
                NotificationChannels2.setRemindersDescription(channel);
                NotificationChannels.setPrivateLockscreenVisibility(channel);
                manager.createNotificationChannel(channel);
            }
        }

        // Uses the "reminders" channel id; priority and DEFAULT_ALL take effect on versions
        // without channels.
        CallNotificationBuilder builder = new CallNotificationBuilder(context, "reminders");
        Notification notification = builder.notification;
        notification.icon = android.R.drawable.ic_popup_reminder;
        builder.contentTitle = CallNotificationBuilder.limitCharSequenceLength(title);
        builder.category = Notification.CATEGORY_REMINDER;
        builder.priority = Notification.PRIORITY_HIGH;
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // Tapping the body opens MainActivity with event "open"; sharing the number with the
        // broadcasts is fine because activity and broadcast PendingIntents are kept apart.
        builder.contentIntent = createOpenIntent(requestCode, context, key, "open");
        builder.addAction(0, createReminderBroadcast(context, "org.renlebex.android.REMINDER_DONE", requestCode, key, item), "Done");
        // Same request code as Done; the two PendingIntents differ by action, so neither
        // overwrites the other.
        builder.addAction(0, createReminderBroadcast(context, "org.renlebex.android.REMINDER_SNOOZE", requestCode, key, item), "Snooze");
        if (!body.isEmpty()) {
            builder.contentText = CallNotificationBuilder.limitCharSequenceLength(body);
            ExpandedTextStyle style = new ExpandedTextStyle(0);
            style.bigText = CallNotificationBuilder.limitCharSequenceLength(body);
            builder.setStyle(style);
        }
        if (!action.isEmpty()) {
            // Needs requestCode + 1: this intent differs from the content intent only in extras,
            // which do not count for matching, so the same code would replace the "open" intent.
            builder.addAction(0, createOpenIntent(requestCode + 1, context, key, "send"), action);
        }
        try {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                // The tag plus fixed id 1 names one notification per key, so a new one for the
                // same key replaces the old and cancelNotification can remove it; failures while
                // posting are swallowed.
                manager.notify("truly-reminder-".concat(key), 1, builder.build());
            }
        } catch (Exception ignored) {
        }
    }

    public static PendingIntent createReminderBroadcast(Context context, String action, int requestCode, String key, JSONObject item) {
        // Carries the item's title, body and action as extras; FLAG_UPDATE_CURRENT refreshes them
        // on an existing matching intent.
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            new Intent(context, ReminderReceiver.class)
                .setAction(action)
                .putExtra("reminderKey", key)
                .putExtra("reminderTitle", item.optString("title"))
                .putExtra("reminderBody", item.optString("body"))
                .putExtra("reminderAction", item.optString("action")),
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    public static PendingIntent createOpenIntent(int requestCode, Context context, String key, String event) {
        // SINGLE_TOP delivers to a MainActivity already on top instead of stacking a new one;
        // NEW_TASK lets the intent start from outside an activity.
        return PendingIntent.getActivity(
            context,
            requestCode,
            new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("reminderKey", key)
                .putExtra("reminderEvent", event),
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    public static void cancelNotification(Context context, String key) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) manager.cancel("truly-reminder-".concat(key), 1);
    }

    public final void handleIntent(MainActivity activity, Intent intent, boolean allowListener) {
        if (intent == null) return;
        String key = intent.getStringExtra("reminderKey");
        if (key == null || key.length() == 0) return;
        // An activity relaunched from recents receives its old intent again; skipping it keeps a
        // past tap from being reported twice.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) return;

        // Any event other than "send", including a missing one, is reported as "open".
        String event = ObjectEquality.areEqual(intent.getStringExtra("reminderEvent"), "send") ? "send" : "open";
        // Removing the extras means a later call with this same intent finds no key and returns
        // early.
        intent.removeExtra("reminderKey");
        intent.removeExtra("reminderEvent");
        cancelNotification(activity, key);
        dispatchEvent(activity, key, event, allowListener);
    }

    public final void dispatchEvent(Context context, String key, String event, boolean useListener) {
        // Payload holds key, event and the current wall-clock time in milliseconds.
        Map payload = MapBuilder.mapOf(new Pair2[]{new Pair2("key", key), new Pair2("event", event), new Pair2("at", System.currentTimeMillis())});
        Context appContext = context.getApplicationContext();
        // The volatile field is read once so the null check and the post use the same listener.
        EventListener currentListener = useListener ? listener : null;
        // With no listener, or when told not to use one, the event is stored in the queue instead
        // of being dropped.
        if (currentListener == null) {
            appendEvent(appContext, payload);
            return;
        }
        mainHandler.post(new EventDispatchTask(currentListener, payload, appContext, 7));
    }

    public final synchronized void appendEvent(Context context, Map payload) {
        JSONArray queue;
        try {
            queue = new JSONArray(getPrefs(context).getString("events", "[]"));
        } catch (Exception ignored) {
            queue = new JSONArray();
        }
        // Keeps only the newest 200 events: with 200 stored, adding one makes 201 and the oldest,
        // at index 0, is removed.
        queue.put(new JSONObject(payload));
        while (queue.length() > 200) queue.remove(0);
        // Both the read above and this write happen under the instance lock, so two appends
        // through one instance cannot start from the same old queue.
        getPrefs(context).edit().putString("events", queue.toString()).apply();
    }
}
