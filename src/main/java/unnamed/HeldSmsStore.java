package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.renlebex.android.HeldSmsReceiver;

/**
 * The queue of incoming texts held back instead of written to the inbox, in arrival order. Each
 * item holds address, body, date (when it was held), dateSent, sub and reason (noMessages, banned,
 * behind or throttle). process releases the items whose hold no longer applies and arms the
 * HeldSmsReceiver alarm for the next check.
 */
public final class HeldSmsStore {
    public static final HeldSmsStore INSTANCE = new HeldSmsStore();

    private static final String PREFS = "held_sms";
    private static final String KEY_ITEMS = "items";
    private static final long MINUTE = 60_000L;
    // Request code of the release alarm; ban-end alarms use (key + field).hashCode().
    private static final int RELEASE_REQUEST = 7401;

    private HeldSmsStore() {
    }

    /** A new mutable list on each call; a missing or unreadable value reads as empty. */
    public synchronized ArrayList<JSONObject> loadQueue(Context context) {
        String stored = context.getApplicationContext().getSharedPreferences(PREFS, 0).getString(KEY_ITEMS, "[]");
        ArrayList<JSONObject> list;
        try {
            JSONArray array = new JSONArray(stored == null ? "[]" : stored);
            list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /** Writes the whole queue, replacing what was stored. */
    public synchronized void saveQueue(Context context, List<JSONObject> queue) {
        context.getApplicationContext().getSharedPreferences(PREFS, 0).edit()
                .putString(KEY_ITEMS, new JSONArray(queue).toString()).apply();
    }

    /**
     * "throttle" when the sender's speed limit applies, else null. The rule is the sender's own
     * entry in quiet_rules "limits" or, without one, the "*" entry: maxPerMinute counts the
     * sender's inbox texts of the last minute, unreadLimit its unread inbox texts; 0 or less is no
     * limit.
     */
    public static String resolveReason(Context context, String address) throws IOException, JSONException {
        String raw = context.getApplicationContext().getSharedPreferences("quiet_rules", 0).getString("limits", null);
        JSONObject limits = raw != null ? new JSONObject(raw) : new JSONObject();
        String key = AppHelpers.digitsHash(address);
        JSONObject rule = limits.optJSONObject(key);
        if (rule == null) rule = limits.optJSONObject("*");
        if (rule == null) return null;
        int perMinute = rule.optInt("maxPerMinute", 0);
        int unreadLimit = rule.optInt("unreadLimit", 0);
        if (perMinute <= 0 && unreadLimit <= 0) return null;
        long since = System.currentTimeMillis() - MINUTE;
        int recent = 0;
        int unread = 0;
        Cursor cursor = context.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                new String[]{"address", "date", "read"}, "date > ? OR read = 0",
                new String[]{String.valueOf(since)}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String from = cursor.getString(0);
                    if (from == null || !AppHelpers.digitsHash(from).equals(key)) continue;
                    if (cursor.getLong(1) > since) recent++;
                    if (cursor.getInt(2) == 0) unread++;
                }
            } catch (Throwable t) {
                Closeables.closeFinally(cursor, t);
                throw t;
            }
            cursor.close();
        }
        if ((perMinute > 0 && recent >= perMinute) || (unreadLimit > 0 && unread >= unreadLimit)) {
            return "throttle";
        }
        return null;
    }

    /**
     * Judges every held text again, in order, with the receiver's checks (quiet rule, SMS ban,
     * queued behind an earlier held text of the same sender, speed limit). Texts no longer held are
     * written to the inbox, notified and announced as "received"; the rest stay with their current
     * reason. Then arms the release alarm.
     */
    public static void process(Context context) throws IOException, JSONException {
        synchronized (INSTANCE) {
            ArrayList<JSONObject> queue = INSTANCE.loadQueue(context);
            ArrayList<JSONObject> kept = new ArrayList<>();
            if (!queue.isEmpty()) {
                long now = System.currentTimeMillis();
                boolean quiet = AppHelpers.isQuietNow(context, now);
                HashSet<String> heldSenders = new HashSet<>();
                for (JSONObject item : queue) {
                    String address = item.optString("address");
                    String key = AppHelpers.digitsHash(address);
                    String reason;
                    if (quiet) {
                        reason = "noMessages";
                    } else {
                        JSONObject ban = ContactBanManager.findBanByNumber(context, address);
                        if (ban != null && ContactBanManager.isActive(ban.optLong("smsUntil"), now, ban.optBoolean("smsOn"))) {
                            reason = "banned";
                        } else if (heldSenders.contains(key)) {
                            reason = "behind";
                        } else {
                            reason = resolveReason(context, address);
                        }
                    }
                    if (reason != null) {
                        item.put("reason", reason);
                        kept.add(item);
                        heldSenders.add(key);
                    } else {
                        deliver(context, item);
                    }
                }
                // Texts the receiver queued meanwhile are appended after the ones judged here.
                ArrayList<JSONObject> current = INSTANCE.loadQueue(context);
                for (int i = queue.size(); i < current.size(); i++) {
                    kept.add(current.get(i));
                }
                if (kept.size() != queue.size()) {
                    INSTANCE.saveQueue(context, kept);
                }
            }
            armReleaseAlarm(context, kept);
        }
    }

    /**
     * Releases held texts by hand: with all, every held text; otherwise every one not held under an
     * SMS ban that is still active (the quiet rule, speed limit and queue holds are lifted). Released
     * texts go to the inbox as process delivers them, the rest stay in order, and the release alarm
     * is armed again. Returns how many texts were released.
     */
    public Integer releaseHeld(Context context, boolean all) throws IOException, JSONException {
        synchronized (this) {
            ArrayList<JSONObject> queue = loadQueue(context);
            ArrayList<JSONObject> kept = new ArrayList<>();
            long now = System.currentTimeMillis();
            int released = 0;
            for (JSONObject item : queue) {
                if (!all) {
                    JSONObject ban = ContactBanManager.findBanByNumber(context, item.optString("address"));
                    if (ban != null && ContactBanManager.isActive(ban.optLong("smsUntil"), now, ban.optBoolean("smsOn"))) {
                        item.put("reason", "banned");
                        kept.add(item);
                        continue;
                    }
                }
                deliver(context, item);
                released++;
            }
            // Texts the receiver queued meanwhile stay, after the ones judged here.
            ArrayList<JSONObject> current = loadQueue(context);
            for (int i = queue.size(); i < current.size(); i++) {
                kept.add(current.get(i));
            }
            saveQueue(context, kept);
            armReleaseAlarm(context, kept);
            return released;
        }
    }

    /** Writes a released text to the inbox as received now, notifies it and posts "received". */
    private static void deliver(Context context, JSONObject item) {
        String address = item.optString("address");
        String body = item.optString("body");
        int sub = item.optInt("sub", -1);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", System.currentTimeMillis());
        values.put("date_sent", item.optLong("dateSent"));
        values.put("read", 0);
        values.put("seen", 0);
        if (sub != -1) values.put("sub_id", sub);
        Uri uri = resolver.insert(Telephony.Sms.Inbox.CONTENT_URI, values);
        Long threadId = null;
        if (uri != null) {
            Cursor cursor = resolver.query(uri, new String[]{"thread_id"}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) threadId = cursor.getLong(0);
                } catch (Throwable t) {
                    Closeables.closeFinally(cursor, t);
                    throw t;
                }
                cursor.close();
            }
        }
        long thread = threadId != null ? threadId : SmsMessageHelper.getOrCreateThreadId(context, ListUtils.listOf(address));
        SmsMessageHelper.showIncomingNotification(context, thread, ListUtils.listOf(address), address, body);
        SmsMessageHelper.postChangeEvent(context, MapBuilder.mapOf(
                new Pair2("kind", "received"),
                new Pair2("threadId", thread),
                new Pair2("address", address),
                new Pair2("body", body)));
    }

    /**
     * One alarm to HeldSmsReceiver: a minute ahead while a speed limit holds a text, or one second
     * after a timed quiet rule ends while it holds one; cancelled when neither applies. Ban holds
     * have their own alarms at ban end.
     */
    private static void armReleaseAlarm(Context context, List<JSONObject> held) {
        long now = System.currentTimeMillis();
        long at = Long.MAX_VALUE;
        for (JSONObject item : held) {
            String reason = item.optString("reason");
            if ("throttle".equals(reason)) {
                at = Math.min(at, now + MINUTE);
            } else if ("noMessages".equals(reason)) {
                long end = quietEnd(context, now);
                if (end > 0) at = Math.min(at, end + 1000);
            }
        }
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        if (alarmManager == null) return;
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
        PendingIntent broadcast = PendingIntent.getBroadcast(context, RELEASE_REQUEST,
                new Intent(context, HeldSmsReceiver.class), 201326592);
        if (at == Long.MAX_VALUE) {
            alarmManager.cancel(broadcast);
            return;
        }
        // RTC_WAKEUP
        alarmManager.setAndAllowWhileIdle(0, at, broadcast);
    }

    /** When the active quiet rules (noMessages, noSms) all end, or 0 when one has no end. */
    private static long quietEnd(Context context, long now) {
        SharedPreferences rules = context.getApplicationContext().getSharedPreferences("quiet_rules", 0);
        long end = now;
        String[][] keys = {{"noMessages", "noMessagesUntil"}, {"noSms", "noSmsUntil"}};
        for (String[] rule : keys) {
            boolean on = rules.getBoolean(rule[0], false);
            long until = rules.getLong(rule[1], 0L);
            if (on && until <= 0) return 0;
            if (on && now < until) end = Math.max(end, until);
        }
        return end;
    }
}
