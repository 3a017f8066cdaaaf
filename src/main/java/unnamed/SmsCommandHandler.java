/*
 * Runs one SMS command chosen by the command value, reading its inputs by name from a MethodCall
 * and using host.activity as a MainActivity for content providers, preferences and system
 * services. Branches release held messages, schedule, list and cancel scheduled SMS, block a
 * number, read and count messages, search threads, cache MMS parts, mark a message read, and save
 * quiet rules, no-SMS mode and contact bans. Most branches that change stored rules or read state
 * then call HeldSmsStore.process. Every throwable, checked or not, leaves invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.Telephony;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.renlebex.android.HeldSmsReceiver;
import org.renlebex.android.MainActivity;

public final class SmsCommandHandler implements GestureListener {
    /**
     * Selects the switch branch; values 0 to 14 each have a branch, and any other value falls into
     * the default branch that replaces contact bans.
     */
    public final int command;
    public final SuspendHandler host;
    public final MethodCall arguments;

    /**
     * This constructor fixes the command at 7, the branch that searches threads for a list of
     * terms.
     */
    public SmsCommandHandler(MethodCall methodArgs, SuspendHandler suspendHandler) {
        this.command = 7;
        this.arguments = methodArgs;
        this.host = suspendHandler;
    }

    /**
     * Lets the caller pick any branch; no range check happens here, so an unknown value runs the
     * default branch.
     */
    public SmsCommandHandler(SuspendHandler suspendHandler, MethodCall methodArgs, int command) {
        this.command = command;
        this.host = suspendHandler;
        this.arguments = methodArgs;
    }

    /**
     * The result type depends on the branch: Boolean, List, Map, Integer, a file path String or
     * null, or whatever the called helper returns.
     */
    @Override
    public final Object invoke() {
        try {
            // i collects the message count in case 12, and i2 indexes the scheduled list in case
            // 2; both start at 0 for every call.
            int i = 0;
            int i2 = 0;
            switch (this.command) {
                case 0: {
                    MainActivity activity = (MainActivity) this.host.activity;
                    Object all = this.arguments.argument("all");
                    // Only an argument equal to Boolean.TRUE releases everything; a missing or any
                    // other value passes false.
                    return HeldSmsStore.INSTANCE.releaseHeld(activity, all != null && all.equals(Boolean.TRUE));
                }
                case 1: {
                    MultiSdkBridge bridge = MultiSdkBridge.secondaryHolder;
                    MainActivity activity = (MainActivity) this.host.activity;
                    MethodCall methodArgs = this.arguments;
                    String address = (String) methodArgs.argument("address");
                    // Missing address and body become empty strings instead of nulls, so the
                    // scheduler never receives null text.
                    String addressOrEmpty = address == null ? "" : address;
                    String body = (String) methodArgs.argument("body");
                    String bodyOrEmpty = body == null ? "" : body;
                    Number at = (Number) methodArgs.argument("at");
                    // A missing "at" schedules for the current time, so the message is due at
                    // once.
                    return bridge.scheduleSms(activity, addressOrEmpty, bodyOrEmpty, at != null ? at.longValue() : System.currentTimeMillis());
                }
                case 2: {
                    MultiSdkBridge bridge = MultiSdkBridge.secondaryHolder;
                    MainActivity activity = (MainActivity) this.host.activity;
                    String address = (String) this.arguments.argument("address");
                    if (address == null) {
                        address = "";
                    }
                    activity.getClass();
                    // Keeps only digit characters before normalizing, so punctuation and spaces do
                    // not affect matching: "(555) 010-2000" becomes "5550102000".
                    StringBuilder sb = new StringBuilder();
                    int length = address.length();
                    for (int i3 = 0; i3 < length; i3++) {
                        char charAt = address.charAt(i3);
                        if (Character.isDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    String digits = sb.toString();
                    digits.getClass();
                    String normalized = StringUtils.normalizeNumber(digits);
                    // Reads the whole stored schedule and scans it linearly; each entry's address
                    // is reduced the same way, so both sides of the comparison go through
                    // identical digit stripping and normalizeNumber.
                    ArrayList all = bridge.loadScheduledSms(activity);
                    ArrayList matches = new ArrayList();
                    int size = all.size();
                    while (i2 < size) {
                        Object item = all.get(i2);
                        i2++;
                        JSONObject message = (JSONObject) item;
                        String messageAddress = message.optString("address");
                        messageAddress.getClass();
                        StringBuilder messageDigitsBuilder = new StringBuilder();
                        int messageLength = messageAddress.length();
                        for (int i4 = 0; i4 < messageLength; i4++) {
                            char charAt = messageAddress.charAt(i4);
                            if (Character.isDigit(charAt)) {
                                messageDigitsBuilder.append(charAt);
                            }
                        }
                        String messageDigits = messageDigitsBuilder.toString();
                        messageDigits.getClass();
                        if (StringUtils.normalizeNumber(messageDigits).equals(normalized)) {
                            matches.add(message);
                        }
                    }
                    // Matches are ordered by DescendingComparator before being converted.
                    Iterable sorted = CollectionUtils.sortedWith(matches, new DescendingComparator(8));
                    ArrayList result = new ArrayList(CollectionSizes.sizeOrDefault(sorted, 10));
                    Iterator it = sorted.iterator();
                    while (it.hasNext()) {
                        JSONObject message = (JSONObject) it.next();
                        String id = message.optString("id");
                        String messageAddress = message.optString("address");
                        String body = message.optString("body");
                        Long at = Long.valueOf(message.optLong("at"));
                        // Each match becomes a map with exactly the keys id, address, body and at;
                        // optLong gives 0 for an entry without "at", and optString gives an empty
                        // string for a missing text field.
                        Pair2[] pairs = new Pair2[4];
                        pairs[0] = new Pair2("id", id);
                        pairs[1] = new Pair2("address", messageAddress);
                        pairs[2] = new Pair2("body", body);
                        pairs[3] = new Pair2("at", at);
                        result.add(MapBuilder.mapOf(pairs));
                    }
                    return result;
                }
                case 3: {
                    MultiSdkBridge bridge = MultiSdkBridge.secondaryHolder;
                    MainActivity activity = (MainActivity) this.host.activity;
                    MethodCall methodArgs = this.arguments;
                    String id = (String) methodArgs.argument("id");
                    // A missing id becomes an empty string, which IdMatcher then compares like any
                    // other id.
                    String idOrEmpty = id == null ? "" : id;
                    activity.getClass();
                    ArrayList all = bridge.loadScheduledSms(activity);
                    // Removes every entry IdMatcher accepts, so duplicate ids all go in one call.
                    boolean removed = CollectionEdits.removeIf(all, new IdMatcher(idOrEmpty, 3));
                    // The list is written back only when something was removed, which avoids a
                    // needless save.
                    if (removed) {
                        bridge.saveScheduledSms(activity, all);
                    }
                    // The next alarm is rescheduled whether or not anything was removed, so it
                    // always reflects the stored list.
                    bridge.scheduleNextAlarm(activity);
                    return Boolean.valueOf(removed);
                }
                case 4: {
                    LinkedHashSet recentIds = SmsMessageHelper.recentIds;
                    MainActivity activity = (MainActivity) this.host.activity;
                    MethodCall methodArgs = this.arguments;
                    String address = (String) methodArgs.argument("address");
                    if (address == null) {
                        address = "";
                    }
                    activity.getClass();
                    // A blank address returns false without touching the blocked-numbers provider.
                    if (StringUtils.isBlank(address)) {
                        return Boolean.FALSE;
                    }
                    boolean blocked;
                    try {
                        // Inserts only when the current user may block numbers; a non-null row URI
                        // from insert counts as success.
                        if (BlockedNumberContract.canCurrentUserBlockNumbers(activity)) {
                            ContentResolver contentResolver = activity.getContentResolver();
                            Uri uri = BlockedNumberContract.BlockedNumbers.CONTENT_URI;
                            ContentValues values = new ContentValues();
                            values.put("original_number", address);
                            blocked = contentResolver.insert(uri, values) != null;
                        } else {
                            blocked = false;
                        }
                    } catch (Exception e) {
                        blocked = false;
                    }
                    return Boolean.valueOf(blocked);
                }
                case 5: {
                    LinkedHashSet recentIds = SmsMessageHelper.recentIds;
                    MainActivity activity = (MainActivity) this.host.activity;
                    Number since = (Number) this.arguments.argument("since");
                    // A missing since becomes 0, which selects messages from the start of the
                    // epoch.
                    if (since == null) {
                        since = 0;
                    }
                    long sinceMillis = since.longValue();
                    activity.getClass();
                    ArrayList messages = new ArrayList();
                    // Keeps rows with date at or after since and type 1 or 2, the Telephony inbox
                    // and sent types; the query is passed no sort order.
                    Cursor query = activity.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"address", "date", "type", "body"}, "date >= ? AND type IN (?, ?)", new String[]{String.valueOf(sinceMillis), "1", "2"}, null);
                    if (query != null) {
                        try {
                            while (query.moveToNext()) {
                                String body = query.getString(3);
                                if (body == null) {
                                    body = "";
                                }
                                String address = query.getString(0);
                                // Each row becomes [address, date, isIncoming, body length], where
                                // only type 1 counts as incoming and the length is in code points,
                                // so "a😀" (three chars) counts as 2.
                                messages.add(ListUtils.listOf(address != null ? address : "", Long.valueOf(query.getLong(1)), Boolean.valueOf(query.getInt(2) == 1), Integer.valueOf(body.codePointCount(0, body.length()))));
                            }
                        } catch (Throwable th) {
                            // On failure the cursor is closed with the original throwable attached
                            // and the throwable rethrown; on success the close further down runs
                            // instead.
                            Closeables.closeFinally(query, th);
                            throw th;
                        }
                        query.close();
                    }
                    return messages;
                }
                case 6: {
                    LinkedHashSet recentIds = SmsMessageHelper.recentIds;
                    MainActivity activity = (MainActivity) this.host.activity;
                    String text = (String) this.arguments.argument("text");
                    // A missing text searches for the empty string.
                    if (text == null) {
                        text = "";
                    }
                    return SmsMessageHelper.searchThreadIds(activity, text);
                }
                case 7: {
                    List list = (List) this.arguments.argument("terms");
                    // Terms pass through a set first, so a repeated term is searched once; a
                    // missing list gives an empty result map.
                    Iterable terms = CollectionUtils.toList(CollectionUtils.toSet(list != null ? list : EmptyList.INSTANCE));
                    // The map size is derived from the term count and never drops below 16.
                    int capacity = MapBuilder.mapCapacity(CollectionSizes.sizeOrDefault(terms, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                    Iterator it = terms.iterator();
                    while (it.hasNext()) {
                        Object term = it.next();
                        LinkedHashSet recentIds = SmsMessageHelper.recentIds;
                        // Each distinct term is searched on its own and its result stored under
                        // that term.
                        linkedHashMap.put(term, SmsMessageHelper.searchThreadIds((MainActivity) this.host.activity, (String) term));
                    }
                    return linkedHashMap;
                }
                case 8: {
                    LinkedHashSet recentIds = SmsMessageHelper.recentIds;
                    MainActivity activity = (MainActivity) this.host.activity;
                    MethodCall methodArgs = this.arguments;
                    Number before = (Number) methodArgs.argument("before");
                    // before, beforeId and threadId stay null when absent so the helper receives
                    // no value for them; a missing limit defaults to 100.
                    Long beforeValue = before != null ? Long.valueOf(before.longValue()) : null;
                    Number beforeId = (Number) methodArgs.argument("beforeId");
                    Long beforeIdValue = beforeId != null ? Long.valueOf(beforeId.longValue()) : null;
                    Number threadId = (Number) methodArgs.argument("threadId");
                    Long threadIdValue = threadId != null ? Long.valueOf(threadId.longValue()) : null;
                    Number limit = (Number) methodArgs.argument("limit");
                    return SmsMessageHelper.loadMessagesPage(activity, beforeValue, beforeIdValue, threadIdValue, limit != null ? limit.intValue() : 100);
                }
                case 9: {
                    LinkedHashSet recentIds = SmsMessageHelper.recentIds;
                    MainActivity activity = (MainActivity) this.host.activity;
                    List addresses = (List) this.arguments.argument("addresses");
                    if (addresses == null) {
                        // Missing addresses become an empty list.
                        addresses = EmptyList.INSTANCE;
                    }
                    return SmsMessageHelper.getOrCreateThreadId(activity, addresses);
                }
                case 10: {
                    MainActivity activity = (MainActivity) this.host.activity;
                    Number partId = (Number) this.arguments.argument("partId");
                    // A missing partId becomes 0.
                    long partIdValue = partId != null ? partId.longValue() : 0L;
                    String contentType = (String) this.arguments.argument("contentType");
                    activity.getClass();
                    MimeTypeMap singleton = MimeTypeMap.getSingleton();
                    String mimeType = contentType != null ? contentType : "";
                    // The cache file name is built from the part id and an extension for the MIME
                    // type, with "bin" when the type is missing or unknown: part 42 of
                    // "image/jpeg" becomes mms/part-42.jpg in the cache directory.
                    String extensionFromMimeType = singleton.getExtensionFromMimeType(mimeType);
                    if (extensionFromMimeType == null) {
                        extensionFromMimeType = "bin";
                    }
                    File file = new File(activity.getCacheDir(), "mms");
                    // The mkdirs result is not checked; an existing directory is fine.
                    file.mkdirs();
                    StringBuilder sb = new StringBuilder();
                    sb.append("part-");
                    sb.append(partIdValue);
                    sb.append(".");
                    sb.append(extensionFromMimeType);
                    File partFile = new File(file, sb.toString());
                    // Reuse a part that was already copied to the cache
                    if (partFile.exists() && partFile.length() > 0) {
                        return partFile.getAbsolutePath();
                    }
                    // Streams the part from the MMS provider; a null stream returns null and
                    // creates no file.
                    InputStream openInputStream = activity.getContentResolver().openInputStream(Uri.parse("content://mms/part/" + partIdValue));
                    if (openInputStream == null) {
                        return null;
                    }
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(partFile);
                        try {
                            // Copies the whole stream into the cache file.
                            openInputStream.transferTo(fileOutputStream);
                        } catch (Throwable th) {
                            Closeables.closeFinally(fileOutputStream, th);
                            throw th;
                        }
                        fileOutputStream.close();
                    } catch (Throwable th) {
                        Closeables.closeFinally(openInputStream, th);
                        // A failed copy deletes the partial file, since a non-empty leftover would
                        // otherwise pass the reuse check above on the next call.
                        partFile.delete();
                        throw th;
                    }
                    openInputStream.close();
                    // Both streams are closed by this point, so the returned path names a complete
                    // copy.
                    return partFile.getAbsolutePath();
                }
                case 11: {
                    LinkedHashSet recentIds = SmsMessageHelper.recentIds;
                    MainActivity activity = (MainActivity) this.host.activity;
                    Number id = (Number) this.arguments.argument("id");
                    long messageId = id != null ? id.longValue() : 0L;
                    activity.getClass();
                    // The update runs only when this app is the default SMS app; otherwise nothing
                    // changes but the branch still returns true.
                    if (SmsMessageHelper.isDefaultSmsApp(activity)) {
                        Integer num = 1;
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("read", num);
                        contentValues.put("seen", num);
                        // Sets read and seen to 1 for the row whose _id matches, then rechecks
                        // held messages now that the read state changed.
                        activity.getContentResolver().update(Telephony.Sms.CONTENT_URI, contentValues, "_id = ?", new String[]{String.valueOf(messageId)});
                        HeldSmsStore.process(activity);
                    }
                    return Boolean.TRUE;
                }
                case 12: {
                    LinkedHashSet recentIds = SmsMessageHelper.recentIds;
                    MainActivity activity = (MainActivity) this.host.activity;
                    Number since = (Number) this.arguments.argument("since");
                    long sinceMillis = since != null ? since.longValue() : 0L;
                    activity.getClass();
                    // Counts inbox SMS (type 1) dated strictly after since, unlike case 5, which
                    // includes messages at exactly since.
                    Cursor smsQuery = activity.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"_id"}, "type = 1 AND date > ?", new String[]{String.valueOf(sinceMillis)}, null);
                    if (smsQuery != null) {
                        try {
                            i = smsQuery.getCount();
                        } catch (Throwable th) {
                            Closeables.closeFinally(smsQuery, th);
                            throw th;
                        }
                        smsQuery.close();
                    }
                    // MMS dates are stored in seconds
                    Cursor mmsQuery = activity.getContentResolver().query(Telephony.Mms.CONTENT_URI, new String[]{"_id"}, "msg_box = 1 AND date > ?", new String[]{String.valueOf(sinceMillis / 1000)}, null);
                    if (mmsQuery != null) {
                        int count;
                        try {
                            count = mmsQuery.getCount();
                        } catch (Throwable th) {
                            Closeables.closeFinally(mmsQuery, th);
                            throw th;
                        }
                        // The MMS count is added to the SMS count; a null cursor adds nothing.
                        i += count;
                        mmsQuery.close();
                    }
                    return Integer.valueOf(i);
                }
                case 13: {
                    MainActivity activity = (MainActivity) this.host.activity;
                    MethodCall methodArgs = this.arguments;
                    Boolean doNotDisturb = (Boolean) methodArgs.argument("doNotDisturb");
                    Boolean noMessages = (Boolean) methodArgs.argument("noMessages");
                    Number noMessagesUntil = (Number) methodArgs.argument("noMessagesUntil");
                    Long noMessagesUntilValue = noMessagesUntil != null ? Long.valueOf(noMessagesUntil.longValue()) : null;
                    Boolean noCalls = (Boolean) methodArgs.argument("noCalls");
                    Number noCallsUntil = (Number) methodArgs.argument("noCallsUntil");
                    Long noCallsUntilValue = noCallsUntil != null ? Long.valueOf(noCallsUntil.longValue()) : null;
                    Map limits = (Map) methodArgs.argument("limits");
                    Map sounds = (Map) methodArgs.argument("sounds");
                    activity.getClass();
                    // Only arguments that were supplied are written, so omitted settings keep
                    // their stored values.
                    SharedPreferences.Editor edit = activity.getApplicationContext().getSharedPreferences("quiet_rules", 0).edit();
                    if (doNotDisturb != null) {
                        edit.putBoolean("dnd", doNotDisturb.booleanValue());
                    }
                    if (noMessages != null) {
                        edit.putBoolean("noMessages", noMessages.booleanValue());
                    }
                    if (noMessagesUntilValue != null) {
                        edit.putLong("noMessagesUntil", noMessagesUntilValue.longValue());
                    }
                    if (noCalls != null) {
                        edit.putBoolean("noCalls", noCalls.booleanValue());
                    }
                    if (noCallsUntilValue != null) {
                        edit.putLong("noCallsUntil", noCallsUntilValue.longValue());
                    }
                    // A supplied limits map replaces the whole stored limits string.
                    if (limits != null) {
                        JSONObject limitsJson = new JSONObject();
                        for (Map.Entry entry : (Set<Map.Entry>) limits.entrySet()) {
                            String key = (String) entry.getKey();
                            Map limit = (Map) entry.getValue();
                            String normalized;
                            // The "*" key is stored literally; any other key goes through
                            // AppHelpers.digitsHash, and a key whose result is empty is dropped.
                            if (ObjectEquality.areEqual(key, "*")) {
                                normalized = "*";
                            } else {
                                normalized = AppHelpers.digitsHash(key);
                            }
                            if (normalized.length() != 0) {
                                JSONObject limitJson = new JSONObject();
                                Object maxPerMinuteValue = limit.get("maxPerMinute");
                                // Only numeric values are kept and stored truncated to int, so 2.7
                                // becomes 2; non-numbers are skipped.
                                Number maxPerMinute = maxPerMinuteValue instanceof Number ? (Number) maxPerMinuteValue : null;
                                if (maxPerMinute != null) {
                                    limitJson.put("maxPerMinute", maxPerMinute.intValue());
                                }
                                Object unreadLimitValue = limit.get("unreadLimit");
                                Number unreadLimit = unreadLimitValue instanceof Number ? (Number) unreadLimitValue : null;
                                if (unreadLimit != null) {
                                    limitJson.put("unreadLimit", unreadLimit.intValue());
                                }
                                // notifyThrottled is written only when it equals Boolean.TRUE;
                                // otherwise the key is omitted.
                                if (ObjectEquality.areEqual(limit.get("notifyThrottled"), Boolean.TRUE)) {
                                    limitJson.put("notifyThrottled", true);
                                }
                                limitsJson.put(normalized, limitJson);
                            }
                        }
                        edit.putString("limits", limitsJson.toString());
                    }
                    // A supplied sounds map replaces the whole stored sounds string; here every
                    // key goes through digitsHash, with no "*" case.
                    if (sounds != null) {
                        JSONObject soundsJson = new JSONObject();
                        for (Map.Entry entry : (Set<Map.Entry>) sounds.entrySet()) {
                            String key = (String) entry.getKey();
                            Map sound = (Map) entry.getValue();
                            String normalized = AppHelpers.digitsHash(key);
                            if (normalized.length() != 0) {
                                JSONObject soundJson = new JSONObject();
                                Object smsValue = sound.get("sms");
                                String sms = smsValue instanceof String ? (String) smsValue : null;
                                if (sms != null) {
                                    // Empty or non-string sound names are left out, but the entry
                                    // is still stored, as an empty object if both are missing.
                                    if (sms.length() <= 0) {
                                        sms = null;
                                    }
                                    if (sms != null) {
                                        soundJson.put("sms", sms);
                                    }
                                }
                                Object callValue = sound.get("call");
                                String call;
                                if (callValue instanceof String) {
                                    call = (String) callValue;
                                } else {
                                    call = null;
                                }
                                if (call != null) {
                                    if (call.length() <= 0) {
                                        call = null;
                                    }
                                    if (call != null) {
                                        soundJson.put("call", call);
                                    }
                                }
                                soundsJson.put(normalized, soundJson);
                            }
                        }
                        edit.putString("sounds", soundsJson.toString());
                    }
                    edit.apply();
                    // Held messages are rechecked after the changes are applied.
                    HeldSmsStore.process(activity);
                    return Boolean.TRUE;
                }
                case 14: {
                    MainActivity activity = (MainActivity) this.host.activity;
                    MethodCall methodArgs = this.arguments;
                    Object on = methodArgs.argument("on");
                    // Only an argument equal to Boolean.TRUE turns the mode on.
                    boolean enable = on != null && on.equals(Boolean.TRUE);
                    Number until = (Number) methodArgs.argument("until");
                    long untilMillis = until != null ? until.longValue() : 0L;
                    Boolean reply = (Boolean) methodArgs.argument("reply");
                    String text = (String) methodArgs.argument("text");
                    activity.getClass();
                    SharedPreferences.Editor edit = activity.getApplicationContext().getSharedPreferences("quiet_rules", 0).edit();
                    // Turning the mode off also resets noSmsUntil to 0.
                    edit.putBoolean("noSms", enable).putLong("noSmsUntil", enable ? untilMillis : 0L);
                    if (enable) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // These reads see the values stored before this call, because the editor's
                        // changes are not visible until apply.
                        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("quiet_rules", 0);
                        boolean wasOn = sharedPreferences.getBoolean("noSms", false);
                        long previousUntil = sharedPreferences.getLong("noSmsUntil", 0L);
                        // A new quiet period starts when none is currently active
                        if (!wasOn || (previousUntil > 0 && currentTimeMillis >= previousUntil)) {
                            edit.putLong("noSmsSince", System.currentTimeMillis()).putString("noSmsReplied", "{}");
                        }
                    }
                    if (reply != null) {
                        edit.putBoolean("noSmsReply", reply.booleanValue());
                    }
                    if (text != null) {
                        edit.putString("noSmsText", text);
                    }
                    edit.apply();
                    HeldSmsStore.process(activity);
                    // Returns the rules as AppHelpers.getQuietRules reads them after the update.
                    return AppHelpers.getQuietRules(activity);
                }
                // Handles every command value not listed above by replacing the stored contact
                // bans and my own number.
                default: {
                    MainActivity activity = (MainActivity) this.host.activity;
                    MethodCall methodArgs = this.arguments;
                    Map bans = (Map) methodArgs.argument("bans");
                    if (bans == null) {
                        bans = EmptyMapHolder.INSTANCE;
                    }
                    String me = (String) methodArgs.argument("me");
                    activity.getClass();
                    JSONObject bansJson = new JSONObject();
                    for (Map.Entry entry : (Set<Map.Entry>) bans.entrySet()) {
                        String key = (String) entry.getKey();
                        Map ban = (Map) entry.getValue();
                        key.getClass();
                        // Each ban key is reduced to its digits and normalized; a result shorter
                        // than 7 characters drops that ban.
                        StringBuilder sb = new StringBuilder();
                        int length = key.length();
                        for (int i5 = 0; i5 < length; i5++) {
                            char charAt = key.charAt(i5);
                            if (Character.isDigit(charAt)) {
                                sb.append(charAt);
                            }
                        }
                        String digits = sb.toString();
                        digits.getClass();
                        String normalized = StringUtils.normalizeNumber(digits);
                        if (normalized.length() >= 7) {
                            JSONObject banJson = new JSONObject();
                            // Copies every non-null field of the ban as given.
                            for (Map.Entry field : (Set<Map.Entry>) ban.entrySet()) {
                                String fieldName = (String) field.getKey();
                                Object value = field.getValue();
                                if (value != null) {
                                    banJson.put(fieldName, value);
                                }
                            }
                            bansJson.put(normalized, banJson);
                        }
                    }
                    // The whole bans string is replaced, and a missing "me" is stored as an empty
                    // string.
                    SharedPreferences.Editor putString = activity.getApplicationContext().getSharedPreferences("contact_bans", 0).edit().putString("bans", bansJson.toString());
                    if (me == null) {
                        me = "";
                    }
                    putString.putString("me", me).apply();
                    AlarmManager alarmManager = (AlarmManager) activity.getSystemService(AlarmManager.class);
                    if (alarmManager != null) {
                        // Reloads bans through ContactBanManager rather than reusing bansJson,
                        // then sets an alarm one second after each callsUntil or smsUntil that
                        // lies in the future.
                        JSONObject loadBans = ContactBanManager.loadBans(activity);
                        Iterator<String> keys = loadBans.keys();
                        keys.getClass();
                        while (keys.hasNext()) {
                            String banKey = keys.next();
                            JSONObject banJson = loadBans.getJSONObject(banKey);
                            for (String untilField : (List<String>) ListUtils.listOf("callsUntil", "smsUntil")) {
                                // optLong yields 0 for a missing field, which is never in the
                                // future, so no alarm is set for it.
                                long optLong = banJson.optLong(untilField);
                                if (optLong > System.currentTimeMillis()) {
                                    // The request code is the hash of the ban key plus the field
                                    // name, so each ban and field gets its own PendingIntent.
                                    alarmManager.setAndAllowWhileIdle(0, optLong + 1000, PendingIntent.getBroadcast(activity, (banKey + untilField).hashCode(), new Intent(activity, HeldSmsReceiver.class), 201326592));
                                }
                            }
                        }
                    }
                    // Expired bans are lifted before held messages are rechecked.
                    ContactBanManager.liftExpiredBans(activity);
                    HeldSmsStore.process(activity);
                    return Boolean.TRUE;
                }
            }
        } catch (Throwable th) {
            // Wraps nothing: the original throwable, checked or not, propagates as is, so invoke
            // need not declare checked exceptions.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the same exception object is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
