/*
 * Turns an SMS deliver broadcast into either a new inbox row with a notification, or a record in
 * the held queue. Parts from the intent are grouped by originating address and joined into one
 * body per sender, and senders are handled in first-seen order. For each body the code first acts
 * on keywords: STOP for speed-limit notices, and the unblock and notify words of an active ban. It
 * then picks a hold reason: a quiet period, an SMS ban, an earlier held message from the same
 * number, or whatever HeldSmsStore.resolveReason returns. A non-null reason appends a record to
 * the HeldSmsStore queue and may send auto-replies, while null writes to Telephony.Sms.Inbox and
 * shows a notification. State is shared through the quiet_rules and contact_bans preferences and
 * the held queue, and both outcomes post a change event.
 */
package org.renlebex.android;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import unnamed.AppHelpers;
import unnamed.ArrayUtils;
import unnamed.CharUtils;
import unnamed.CollectionUtils;
import unnamed.Closeables;
import unnamed.ContactBanManager;
import unnamed.ListUtils;
import unnamed.HeldSmsStore;
import unnamed.MapBuilder;
import unnamed.ObjectEquality;
import unnamed.Pair2;
import unnamed.ValueMapper;
import unnamed.EmptySetValue;
import unnamed.SmsMessageHelper;
import unnamed.StringUtils;
import unnamed.StringUtils2;

/**
 * Receives incoming SMS ({@link Telephony.Sms.Intents#SMS_DELIVER_ACTION}).
 * Handles STOP and ban keywords, holds messages that a quiet rule, a ban or a
 * speed limit applies to, and otherwise writes them to the inbox and posts a
 * notification.
 */
public final class SmsDeliverReceiver extends BroadcastReceiver {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The whole body sits in one try, so any Throwable, checked or not, leaves through sneakyThrow
     * unchanged; the inner try blocks around keywords and auto-replies swallow their own errors so
     * delivery goes on.
     */
    @Override public void onReceive(Context context, Intent intent) {
        try {
            HeldSmsStore store = HeldSmsStore.INSTANCE;
            // SMS_DELIVER_ACTION is the broadcast Android sends to the default SMS app; any other
            // action returns before the held queue is touched.
            if (!Telephony.Sms.Intents.SMS_DELIVER_ACTION.equals(intent.getAction())) return;
            SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
            if (messages == null) return;
            // Stays -1 when the intent has no subscription extra; -1 is stored as-is in held
            // records but keeps sub_id out of the inbox row.
            int sub = intent.getIntExtra("subscription", -1);
            // HeldSmsStore.process runs here before new messages are looked at, and again after
            // each enqueue further down.
            HeldSmsStore.process(context);
            // Group the message parts by sender, keeping arrival order.
            ArrayList<SmsMessage> all = ArrayUtils.toArrayList(messages);
            // LinkedHashMap keeps senders in the order their first part arrived, and each sender's
            // list keeps its parts in arrival order.
            LinkedHashMap<String, List<SmsMessage>> byAddress = new LinkedHashMap<>();
            for (SmsMessage m : all) {
                String o = m.getDisplayOriginatingAddress();
                // Parts with a null address share the empty-string key, so they still form one
                // message.
                String from = o != null ? o : "";
                List<SmsMessage> group = byAddress.get(from);
                if (group == null) {
                    group = new ArrayList<>();
                    byAddress.put(from, group);
                }
                group.add(m);
            }
            for (Map.Entry<String, List<SmsMessage>> entry : byAddress.entrySet()) {
                String address = entry.getKey();
                List<SmsMessage> parts = entry.getValue();
                // Joins one sender's parts with no separator into a single body, which is then
                // used for keyword checks, the held record and the inbox row alike.
                String body = CollectionUtils.joinToString(parts, "", null, null, new ValueMapper(26), 30);
                // A STOP reply to a speed-limit notice turns those notices off for this number.
                if (ObjectEquality.areEqual(StringUtils.trim(body).toString(), "STOP")) {
                    String stopKey = AppHelpers.digitsHash(address);
                    // Only numbers that already have an entry in the throttle-notice map are
                    // recorded, and an empty key is skipped.
                    if (stopKey.length() != 0 && AppHelpers.getThrottleNotice(context).has(stopKey)) {
                        // The set from SharedPreferences is copied before it is changed, as
                        // Android requires for getStringSet results.
                        Set<String> stoppedSet = CollectionUtils.mutableCopy(context.getApplicationContext().getSharedPreferences("quiet_rules", 0).getStringSet("throttleStopped", EmptySetValue.INSTANCE));
                        // add returns false for a number already stopped, so the preferences are
                        // written only on a new entry.
                        if (stoppedSet.add(stopKey)) {
                            context.getApplicationContext().getSharedPreferences("quiet_rules", 0).edit().putStringSet("throttleStopped", stoppedSet).apply();
                        }
                    }
                }
                try {
                    // Ban keywords: the unblock word lifts the ban, the notify
                    // word asks to be texted when it is lifted; otherwise an
                    // auto-reply may be scheduled. Errors here never stop delivery.
                    JSONObject ban = ContactBanManager.findBanByNumber(context, address);
                    if (ban != null) {
                        // Keeps only digits, so "+1 (555) 123" becomes "1555123" before
                        // normalizeNumber.
                        StringBuilder digitBuilder = new StringBuilder();
                        for (int k = 0; k < address.length(); k++) {
                            char ch = address.charAt(k);
                            if (Character.isDigit(ch)) digitBuilder.append(ch);
                        }
                        String digits0 = StringUtils.normalizeNumber(digitBuilder.toString());
                        long nowMs = System.currentTimeMillis();
                        boolean smsOn0 = ban.optBoolean("smsOn");
                        boolean smsActive0 = ContactBanManager.isActive(ban.optLong("smsUntil"), nowMs, smsOn0);
                        boolean callActive0 = ContactBanManager.isActive(ban.optLong("callsUntil"), nowMs, ban.optBoolean("callsOn"));
                        // Keywords are honoured while either the SMS ban or the call ban is
                        // active, but an auto-reply is scheduled only for an active SMS ban.
                        if (smsActive0 || callActive0) {
                            String msg = StringUtils.trim(body).toString();
                            String up = msg.toUpperCase(Locale.ROOT);
                            // Bodies that look like an automatic reply are skipped, so an
                            // auto-reply from the sender can neither lift the ban nor trigger more
                            // texts.
                            boolean savedAutoReply = StringUtils.contains(up, "(AUTOMATIC REPLY)", false) || StringUtils2.startsWith(up, "THIS IS AN AUTOMATED REPLY", false);
                            if (!savedAutoReply) {
                                String word = StringUtils.trim(ban.optString("unblockWord")).toString().toUpperCase(Locale.ROOT);
                                // Both sides are upper-cased and matched as a substring, so
                                // "please unblock me" matches the word "UNBLOCK"; an empty word
                                // never matches.
                                if (word.length() > 0 && StringUtils.contains(up, word, false)) {
                                    ContactBanManager.unblockContact(context, digits0);
                                } else {
                                    // Falls back to "NOTIFY ME" when the ban has no notifyWord
                                    // key.
                                    String notifyWord = StringUtils.trim(ban.optString("notifyWord", "NOTIFY ME")).toString().toUpperCase(Locale.ROOT);
                                    if (notifyWord.length() > 0 && StringUtils.contains(up, notifyWord, false)) {
                                        boolean already;
                                        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("contact_bans", 0);
                                        JSONObject notify = ContactBanManager.loadJsonPref(prefs, "notify");
                                        // Requests are keyed by normalized digits, so a repeated
                                        // notify request from the same number sends no second
                                        // confirmation.
                                        already = notify.has(digits0);
                                        if (!already) {
                                            notify.put(digits0, address);
                                            context.getApplicationContext().getSharedPreferences("contact_bans", 0).edit().putString("notify", notify.toString()).apply();
                                            SmsMessageHelper.sendSms(context, address, "Thank you. You will get a text when this is lifted. (Automatic reply)");
                                        }
                                    } else if (smsActive0 && ban.optBoolean("smsReply", false)) {
                                        ContactBanManager.scheduleAutoReply(context, ban, digits0, address, nowMs);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {}

                String reason;
                // The quiet period comes first and outranks a ban or a queued earlier message.
                if (AppHelpers.isQuietNow(context, System.currentTimeMillis())) {
                    reason = "noMessages";
                } else {
                    // Once a message from this sender is held, later ones queue
                    // behind it so the backlog is released in order.
                    boolean behindHeld = false;
                    long nowMs = System.currentTimeMillis();
                    JSONObject ban = ContactBanManager.findBanByNumber(context, address);
                    // The same test as isActive, written inline: smsUntil at or below 0 means no
                    // end, so smsOn with smsUntil 0 holds messages indefinitely; an active call
                    // ban alone does not hold them.
                    boolean smsActive = ban != null && ban.optBoolean("smsOn") && (ban.optLong("smsUntil") <= 0 || nowMs < ban.optLong("smsUntil"));
                    if (smsActive) {
                        reason = "banned";
                    } else {
                    // An empty key skips the queue scan, so a sender with no digits is never
                    // treated as queued behind another.
                    String digits = AppHelpers.digitsHash(address);
                    if (digits.length() > 0) {
                        ArrayList<JSONObject> held0 = store.loadQueue(context);
                        if (!held0.isEmpty()) {
                            // Linear scan over the held queue that stops at the first record whose
                            // normalized digits equal this sender's key.
                            for (int i0 = 0, n0 = held0.size(); i0 < n0; i0++) {
                                String heldAddress = held0.get(i0).optString("address");
                                StringBuilder heldDigits = new StringBuilder();
                                for (int k = 0; k < heldAddress.length(); k++) {
                                    char ch = heldAddress.charAt(k);
                                    if (Character.isDigit(ch)) heldDigits.append(ch);
                                }
                                if (StringUtils.normalizeNumber(heldDigits.toString()).equals(digits)) {
                                    behindHeld = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (behindHeld) {
                        reason = "behind";
                    } else {
                        // A null result from resolveReason means the message is delivered now.
                        reason = HeldSmsStore.resolveReason(context, address);
                    }
                    }
                }

                if (reason != null) {
                    long now = System.currentTimeMillis();
                    // The sender's timestamp comes from the first part, while date below is the
                    // local receipt time.
                    long dateSent = ((SmsMessage) CollectionUtils.first(parts)).getTimestampMillis();
                    ArrayList<JSONObject> held = store.loadQueue(context);
                    JSONObject rec = new JSONObject();
                    rec.put("address", address);
                    rec.put("body", body);
                    rec.put("date", now);
                    rec.put("dateSent", dateSent);
                    rec.put("sub", sub);
                    rec.put("reason", reason);
                    held.add(rec);
                    // The record is saved before process runs, so process can already see it.
                    store.saveQueue(context, held);
                    HeldSmsStore.process(context);
                    // Auto-notify on a speed limit: text the sender back that
                    // their texts will come later — once per number per 10 min,
                    // unless they replied STOP.
                    if ("throttle".equals(reason)) {
                        try {
                            String d = AppHelpers.digitsHash(address);
                            if (d.length() != 0) {
                                String raw = context.getApplicationContext().getSharedPreferences("quiet_rules", 0).getString("limits", null);
                                JSONObject lm = raw != null ? new JSONObject(raw) : new JSONObject();
                                JSONObject r0 = lm.optJSONObject(AppHelpers.digitsHash(address));
                                JSONObject def = lm.optJSONObject("*");
                                // Either a rule for this number or the "*" default turns notices
                                // on; a number rule set to false does not cancel a default set to
                                // true.
                                boolean enabled = (r0 != null && r0.optBoolean("notifyThrottled", false)) || (def != null && def.optBoolean("notifyThrottled", false));
                                if (enabled) {
                                    Set<String> stopped = CollectionUtils.mutableCopy(context.getApplicationContext().getSharedPreferences("quiet_rules", 0).getStringSet("throttleStopped", EmptySetValue.INSTANCE));
                                    if (!stopped.contains(d)) {
                                        JSONObject noticed = AppHelpers.getThrottleNotice(context);
                                        long last = System.currentTimeMillis();
                                        // A missing timestamp reads as 0, so the first notice
                                        // always goes out; 600000 ms is ten minutes, so a message
                                        // 599999 ms after the last notice sends nothing.
                                        if (last - noticed.optLong(d, 0L) >= 600000L) {
                                            noticed.put(d, last);
                                            // The new time is stored before the text is sent, so a
                                            // send failure still counts as a notice.
                                            context.getApplicationContext().getSharedPreferences("quiet_rules", 0).edit().putString("throttleNoticed", noticed.toString()).apply();
                                            SmsMessageHelper.sendSms(context, address, "Auto-reply: I am getting a lot of texts from you right now, so yours will reach me a little later. Reply STOP to stop these notices.");
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignored) {}
                    }
                    // While the global text auto-reply is armed, also text this
                    // sender back "I'm not receiving texts — call me" (once per number).
                    try {
                        SharedPreferences qr = context.getApplicationContext().getSharedPreferences("quiet_rules", 0);
                        long now2 = System.currentTimeMillis();
                        SharedPreferences qp = context.getApplicationContext().getSharedPreferences("quiet_rules", 0);
                        boolean stop = qp.getBoolean("noSms", false);
                        long until = qp.getLong("noSmsUntil", 0L);
                        // noSmsUntil at or below 0 means the switch has no end time.
                        boolean active = stop && (until <= 0 || now2 < until);
                        // noSmsReply counts as on when the key is missing.
                        if (active && qr.getBoolean("noSmsReply", true)) {
                            // Body with leading whitespace removed.
                            int start = 0;
                            while (start < body.length() && CharUtils.isWhitespace(body.charAt(start))) start++;
                            String txt = body.substring(start);
                            // Bodies starting with "Automatic reply" get no answer, so two
                            // auto-replies can't answer each other.
                            boolean isAuto = StringUtils2.startsWith(txt, "Automatic reply", true);
                            String d2 = AppHelpers.digitsHash(address);
                            // Keys shorter than 7 digits get no reply.
                            if (!isAuto && d2.length() >= 7) {
                                JSONObject replied;
                                try {
                                    // Stored JSON that can't be read falls back to an empty map,
                                    // so every number may be answered again.
                                    String raw2 = qr.getString("noSmsReplied", "{}");
                                    replied = raw2 != null ? new JSONObject(raw2) : new JSONObject();
                                } catch (Exception e) {
                                    replied = new JSONObject();
                                }
                                // One reply per number for as long as the entry stays; the stored
                                // time is not checked here.
                                if (!replied.has(d2)) {
                                    replied.put(d2, System.currentTimeMillis());
                                    qr.edit().putString("noSmsReplied", replied.toString()).apply();
                                    String text = qr.getString("noSmsText", null);
                                    String r = text != null ? StringUtils.trim(text).toString() : null;
                                    if (r == null) r = "";
                                    // A missing or blank custom text falls back to the built-in
                                    // message.
                                    if (r.length() == 0) r = "Automatic reply: I'm not receiving text messages right now. Please call me instead.";
                                    SmsMessageHelper.sendSms(context, address, r);
                                }
                            }
                        }
                    } catch (Exception ignored) {}
                    SmsMessageHelper.postChangeEvent(context, MapBuilder.mapOf(new Pair2("kind", "held"), new Pair2("address", address)));
                    // Held messages skip the inbox insert and notification.
                    continue;
                }

                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put("address", address);
                values.put("body", body);
                values.put("date", System.currentTimeMillis());
                values.put("date_sent", ((SmsMessage) CollectionUtils.first(parts)).getTimestampMillis());
                // Start unread and unseen; the app posts its own notification below.
                values.put("read", 0);
                values.put("seen", 0);
                // sub_id is written only when the broadcast named a subscription.
                if (sub != -1) values.put("sub_id", sub);
                // The insert can return null, and then the thread id is looked up by address
                // instead.
                Uri uri = resolver.insert(Telephony.Sms.Inbox.CONTENT_URI, values);
                long threadId;
                if (uri != null) {
                    Long tid = null;
                    // Reads the thread_id the provider gave the new row.
                    Cursor cursor = context.getContentResolver().query(uri, new String[]{"thread_id"}, null, null, null);
                    if (cursor != null) {
                        try { if (cursor.moveToFirst()) tid = cursor.getLong(0); }
                        catch (Throwable t) { Closeables.closeFinally(cursor, t); throw t; }
                        cursor.close();
                    }
                    // An empty cursor or a failed query leaves tid null, and the thread is then
                    // found or created from the address.
                    threadId = tid != null ? tid : SmsMessageHelper.getOrCreateThreadId(context, ListUtils.listOf(address));
                } else {
                    threadId = SmsMessageHelper.getOrCreateThreadId(context, ListUtils.listOf(address));
                }
                // The notification carries the thread id so it points at this conversation.
                SmsMessageHelper.showIncomingNotification(context, threadId, ListUtils.listOf(address), address, body);
                SmsMessageHelper.postChangeEvent(context, MapBuilder.mapOf(
                    new Pair2("kind", "received"),
                    new Pair2("threadId", threadId),
                    new Pair2("address", address),
                    new Pair2("body", body)
                ));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
