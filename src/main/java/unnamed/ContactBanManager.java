/*
 * Keeps per-number call and SMS block records as JSON in a private preferences file. The same file
 * also holds a map of numbers waiting for a lift notice, a map of pending auto-reply times and the
 * user's display name. Lookups go through loadBans, and reply texts are filled in by
 * buildReplyText. Both unblockContact and liftExpiredBans end by texting each waiting number whose
 * blocks are no longer active.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ContactBanManager {

    private static final String PREFS_CONTACT_BANS = "contact_bans";
    private static final String PREF_BANS = "bans";
    private static final String PREF_NOTIFY = "notify";
    private static final String PREF_ME = "me";
    private static final String PREF_PENDING_REPLY = "pendingReply";
    private static final String F_CALLS_ON = "callsOn";
    private static final String F_CALLS_UNTIL = "callsUntil";
    private static final String F_SMS_ON = "smsOn";
    private static final String F_SMS_UNTIL = "smsUntil";
    private static final String F_SMS_DELAY_MIN = "smsDelayMin";
    private static final String F_SMS_TEXT = "smsText";
    private static final String OLD_DATE = "<DATE AND TIME>";
    private static final String OLD_DISPLAY_NAME = "<DISPLAY NAME>";
    private static final String OLD_END = "<END>";

    // True while the block is switched on and either has no end time or has not reached it yet.
    public static boolean isActive(long until, long now, boolean isOn) {
        // For example, until 0 with isOn true stays active indefinitely, while until 1000 with now
        // 2000 is inactive; isOn false is inactive whatever the times.
        return isOn && (until <= 0 || now < until);
    }

    public static JSONObject findBanByNumber(Context context, String number) {
        // Keeps only digits before normalizing, so "(555) 123-4567" becomes "5551234567".
        StringBuilder digits = new StringBuilder();
        for (int i = 0, n = number.length(); i < n; i++) {
            char c = number.charAt(i);
            if (Character.isDigit(c)) digits.append(c);
        }
        String d = StringUtils.normalizeNumber(digits.toString());
        // A normalized result shorter than seven digits returns null without reading the bans map,
        // so short or empty input never matches a record.
        if (d.length() < 7) return null;
        return loadBans(context).optJSONObject(d);
    }

    /**
     * Parses the whole bans map on every call into a new object, so edits to it persist only when
     * written back, as unblockContact does. A missing or unparsable value yields an empty object
     * instead of an exception.
     */
    public static JSONObject loadBans(Context context) {
        try {
            String raw = context.getApplicationContext()
                    .getSharedPreferences(PREFS_CONTACT_BANS, Context.MODE_PRIVATE)
                    .getString(PREF_BANS, "{}");
            return new JSONObject(raw != null ? raw : "{}");
        } catch (Exception ignored) {
            return new JSONObject();
        }
    }

    public static void liftExpiredBans(Context context) {
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences(PREFS_CONTACT_BANS, Context.MODE_PRIVATE);
        JSONObject notify = loadJsonPref(sp, PREF_NOTIFY);
        // With nobody waiting for a notice, the bans map is never read.
        if (notify.length() == 0) return;

        JSONObject bans = loadBans(context);
        long now = System.currentTimeMillis();

        ArrayList<String> toRemove = new ArrayList<>();
        Iterator<String> keys = notify.keys();
        while (keys.hasNext()) {
            String d = keys.next();
            JSONObject r = bans.optJSONObject(d);
            // A number stays waiting while either block is active; a number with no ban record at
            // all falls through and is notified and dropped.
            if (r != null) {
                boolean callsOn = r.optBoolean(F_CALLS_ON);
                if (isActive(r.optLong(F_CALLS_UNTIL), now, callsOn)) {
                    continue;
                }
                boolean smsOn = r.optBoolean(F_SMS_ON);
                if (isActive(r.optLong(F_SMS_UNTIL), now, smsOn)) {
                    continue;
                }
            }
            // The send is tried once; if it throws, the number is still removed below, so it is
            // not retried.
            try {
                String phone = notify.getString(d);
                String text = buildReplyText(
                        context,
                        "The temporary block has been lifted. - <DISPLAY NAME> (Automatic reply)",
                        now, 0L
                                            );
                SmsMessageHelper.sendSms(context, phone, text);
            } catch (Exception ignored) {}
            toRemove.add(d);
        }
        // Removals are gathered and applied after the key loop so the map is not changed while its
        // keys are being iterated.
        if (!toRemove.isEmpty()) {
            for (String d : toRemove) {
                notify.remove(d);
            }
            context.getApplicationContext()
                    .getSharedPreferences(PREFS_CONTACT_BANS, Context.MODE_PRIVATE)
                    .edit().putString(PREF_NOTIFY, notify.toString()).apply();
        }
    }

    /**
     * Fills three placeholders: the date and time of now in the default locale's medium date and
     * short time style, the saved display name (empty if unset), and the end time, which reads
     * "further notice" when until is zero or negative.
     */
    public static String buildReplyText(Context context, String text, long now, long until) {
        String fmt = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT)
                .format(new java.util.Date(now));
        String out = StringUtils2.replace(text, OLD_DATE, fmt);
        String me = context.getApplicationContext()
                .getSharedPreferences(PREFS_CONTACT_BANS, Context.MODE_PRIVATE)
                .getString(PREF_ME, "");
        out = StringUtils2.replace(out, OLD_DISPLAY_NAME, me != null ? me : "");
        String endStr = until > 0 ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                                                 .format(new Date(until)) : "further notice";
        out = StringUtils2.replace(out, OLD_END, endStr);
        return out;
    }

    /**
     * Same fallback as loadBans, for any key in the given preferences.
     */
    public static JSONObject loadJsonPref(SharedPreferences sp, String key) {
        try {
            String raw = sp.getString(key, "{}");
            return new JSONObject(raw != null ? raw : "{}");
        } catch (Exception ignored) {
            return new JSONObject();
        }
    }

    /**
     * Switches both blocks off but keeps the record and its end times; returns early when no
     * record exists for these digits. The bans are written first because apply updates the
     * in-memory preferences at once, so the held-message processing and liftExpiredBans that
     * follow see the unblocked state.
     */
    public static void unblockContact(Context context, String digits) throws JSONException {
        JSONObject bans = loadBans(context);
        JSONObject r = bans.optJSONObject(digits);
        if (r == null) return;
        r.put(F_CALLS_ON, false);
        r.put(F_SMS_ON, false);
        context.getApplicationContext()
                .getSharedPreferences(PREFS_CONTACT_BANS, Context.MODE_PRIVATE)
                .edit().putString(PREF_BANS, bans.toString()).apply();
        try { HeldSmsStore.process(context); } catch (Exception ignored) {}
        liftExpiredBans(context);
    }

    public static void scheduleAutoReply(Context context, JSONObject r, String digits, String from, long now) throws JSONException {
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences(PREFS_CONTACT_BANS, Context.MODE_PRIVATE);
        JSONObject pending = loadJsonPref(sp, PREF_PENDING_REPLY);
        // At most one reply is scheduled per number until its stored time passes; a missing entry
        // reads as 0 and never blocks.
        if (pending.optLong(digits, 0L) > now) return;
        // The delay defaults to 15 minutes and is kept within 0 to 10080 minutes (one week); 15
        // minutes gives 900000 ms.
        int delayMin = MathUtils.clamp(r.optInt(F_SMS_DELAY_MIN, 15), 0, 7 * 24 * 60);
        long delay = delayMin * 60_000L;
        String t = StringUtils.trim(r.optString(F_SMS_TEXT)).toString();
        // Empty or whitespace-only custom text falls back to the built-in message.
        if (t.isEmpty()) {
            t = "This is an automated reply to your text message received at <DATE AND TIME>. Texts from your phone number have been temporarily blocked. If you would like a text when this is lifted, please reply: NOTIFY ME";
        }
        // The SMS end time feeds the end-time placeholder, so a zero end time would read "further
        // notice".
        String msg = buildReplyText(context, t, now, r.optLong(F_SMS_UNTIL));
        long scheduledTime = now + delay;
        MultiSdkBridge.secondaryHolder.scheduleSms(context, from, msg, scheduledTime);
        // Stores the send time so the check above suppresses further replies until then.
        pending.put(digits, scheduledTime);
        context.getApplicationContext()
                .getSharedPreferences(PREFS_CONTACT_BANS, Context.MODE_PRIVATE)
                .edit().putString(PREF_PENDING_REPLY, pending.toString()).apply();
    }
}
