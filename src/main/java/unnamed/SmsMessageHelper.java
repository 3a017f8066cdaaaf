/*
 * Wraps the Android Telephony SMS and MMS providers for a messaging app. It reads threads, pages
 * and search hits into lists of string-keyed maps, builds the conversation list from several
 * provider queries joined in memory, posts incoming-message notifications and sends texts. Writes
 * to the provider, such as marking messages read or inserting into the outbox, happen only when
 * isDefaultSmsApp reports that this app is the default. Thread ids tie the pieces together:
 * showIncomingNotification uses the thread id as its notification id, and markThreadRead cancels
 * that same id. Sending ends with a change event that postChangeEvent delivers on the main thread.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.role.RoleManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.renlebex.android.MainActivity;
import org.renlebex.android.SmsDeliveredReceiver;
import org.renlebex.android.SmsReplyReceiver;
import org.renlebex.android.SmsSentReceiver;

/**
 * SMS and MMS helper: default-app check, read marking, thread and page
 * queries, search, incoming-message notifications, sending and the
 * conversation list.
 */
public final class SmsMessageHelper {

    public static final LinkedHashSet recentIds = new LinkedHashSet();

    /**
     * Wraps the event map in a ListenerNotifier and posts it through a Handler bound to the main
     * looper, so the notifier runs on the UI thread whichever thread calls this. sendSms calls it
     * with {"kind": "changed"} once its messages are queued.
     */
    public static void postChangeEvent(Context context, Map map) {
        new Handler(context.getMainLooper()).post(new ListenerNotifier(map, 1));
    }

    // Whether this app is currently the device's default SMS app.
    public static boolean isDefaultSmsApp(Context context) {
        // From Android 10 the SMS role decides, but only when a RoleManager exists and reports the
        // role as available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final RoleManager systemService = context.getSystemService(RoleManager.class);
            if (systemService != null && RoleApi.isSmsRoleAvailable(systemService)) {
                return RoleApi.isSmsRoleHeld(systemService);
            }
        }
        // Used on older releases or when the role is unavailable: compares the system's default
        // SMS package with this app's package name.
        return ObjectEquality.areEqual(Telephony.Sms.getDefaultSmsPackage(context), context.getPackageName());
    }

    // Mark unread SMS and MMS in a thread as read and seen, and clear the
    // thread's notification. Only done while this app is the default SMS app.
    public static void markThreadRead(Context context, long threadId) {
        // Only the default SMS app may write to the provider, so without that role nothing is
        // updated, cancelled or refreshed.
        if (!isDefaultSmsApp(context)) return;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Telephony.Sms.CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        contentValues.put("read", 1);
        contentValues.put("seen", 1);
        // The read = 0 filter limits the update to rows that still need it, and the thread id is
        // bound as an argument.
        contentResolver.update(uri, contentValues, "thread_id = ? AND read = 0", new String[]{String.valueOf(threadId)});
        // The MMS update is guarded on its own, so an error there still lets the notification be
        // cancelled and the view refreshed.
        try {
            ContentResolver contentResolver2 = context.getContentResolver();
            Uri uri2 = Telephony.Mms.CONTENT_URI;
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("read", 1);
            contentValues2.put("seen", 1);
            contentResolver2.update(uri2, contentValues2, "thread_id = ? AND read = 0", new String[]{String.valueOf(threadId)});
        } catch (Exception ignored) {
        }
        NotificationManager notificationManager = getNotificationManager(context);
        if (notificationManager != null) {
            // The notification id is the thread id cast to int, the same value
            // showIncomingNotification posts under, so this removes that thread's notification.
            notificationManager.cancel((int) threadId);
        }
        // Runs after both updates so a refreshed view sees the new read state.
        ConversationRefresher.refresh(context);
    }

    // Most recent SMS and MMS of a thread (at most `limit`), returned
    // oldest first. MMS ids are negated so they never collide with SMS ids.
    public static List getThreadMessages(Context context, long threadId, int limit) {
        ArrayList smsMessages = new ArrayList();
        // Newest first, so the size check below keeps the latest limit SMS rows. The projection
        // order fixes the column indexes read below, from 0 for _id to 6 for status.
        Cursor cursor = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"_id", "address", "body", "date", "type", "read", "status"}, "thread_id = ?", new String[]{String.valueOf(threadId)}, "date DESC");
        if (cursor != null) {
            try {
                // Stops once limit maps are collected; with limit 0 no row is read and the SMS
                // list stays empty.
                while (cursor.moveToNext() && smsMessages.size() < limit) {
                    Pair2[] entries = new Pair2[7];
                    entries[0] = new Pair2("id", cursor.getLong(0));
                    String address = cursor.getString(1);
                    if (address == null) {
                        address = "";
                    }
                    entries[1] = new Pair2("address", address);
                    String body = cursor.getString(2);
                    if (body == null) {
                        body = "";
                    }
                    entries[2] = new Pair2("body", body);
                    entries[3] = new Pair2("date", cursor.getLong(3));
                    int type = cursor.getInt(4);
                    // Maps the type column: 1 received, 3 draft, 4 and 6 sending, 5 failed, and
                    // any other value, such as 2, sent. Example: type 5 passes the first three
                    // tests and yields "failed".
                    entries[4] = new Pair2("status", type != 1 ? type != 3 ? type != 4 ? type != 5 ? type != 6 ? "sent" : "sending" : "failed" : "sending" : "draft" : "received");
                    entries[5] = new Pair2("read", Boolean.valueOf(cursor.getInt(5) != 0));
                    int deliveryStatus = cursor.getInt(6);
                    // Maps the status column: 0 delivered, 32 pending, 64 failed, and any other
                    // value null.
                    entries[6] = new Pair2("delivery", deliveryStatus != 0 ? deliveryStatus != 32 ? deliveryStatus != 64 ? null : "failed" : "pending" : "delivered");
                    smsMessages.add(MapBuilder.mapOf(entries));
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Closeables.closeFinally(cursor, t);
                }
            }
            cursor.close();
        }
        // MMS: the header rows give date, box, read flag and subject; body
        // text and attachments come from one part query per message.
        ArrayList mmsMessages = new ArrayList();

        // Loaded once per call and passed to every getSenderAddress lookup in the loop, rather
        // than fetched per message.
        List selfNumbers = MmsDownloader.loadSelfNumbers(context);
        // MMS rows are capped at limit on their own, so the merge below sees at most twice limit
        // entries before it is cut.
        Cursor cursor2 = context.getContentResolver().query(Telephony.Mms.CONTENT_URI, new String[]{"_id", "date", "msg_box", "read", "m_type", "sub"}, "thread_id = ?", new String[]{String.valueOf(threadId)}, "date DESC");
        if (cursor2 != null) {
            try {
                while (cursor2.moveToNext() && mmsMessages.size() < limit) {

                    long mmsId = cursor2.getLong(0);
                    int msgBox = cursor2.getInt(2);

                    // m_type 130 = notification-ind — MMS not downloaded yet
                    final int m_type;
                    m_type = cursor2.getInt(4);

                    // One part query per message; the same part list feeds both the body text and
                    // the attachment list below.
                    List parts = MmsDownloader.loadParts(context, mmsId);
                    ArrayList itemMaps = new ArrayList();
                    for (Object obj : parts) {
                        if (ObjectEquality.areEqual(((Map) obj).get("contentType"), "text/plain")) {
                            itemMaps.add(obj);
                        }
                    }

                    // Text parts are joined with newlines. A message with no text part gives an
                    // empty string, which triggers the subject fallback below.
                    String plainText = CollectionUtils.joinToString(itemMaps, "\n", null, null, new ValueMapper(17), 30);
                    String senderAddress = null;
                    // Only msg_box 1, which maps to received below, gets a sender lookup; other
                    // boxes keep address "" and senderName null.
                    if (msgBox == 1) {
                        // Incoming — look up the actual sender.
                        senderAddress = MmsDownloader.getSenderAddress(context, mmsId, selfNumbers);
                    }
                    Pair2[] entries = new Pair2[9];
                    // Negating keeps MMS and SMS ids apart in the same list: MMS 12 becomes -12
                    // while SMS id 12 stays 12.
                    entries[0] = new Pair2("id", -mmsId);
                    entries[1] = new Pair2("mms", true);
                    entries[2] = new Pair2("address", senderAddress != null ? senderAddress : "");

                    String senderName = senderAddress != null ? ContactNameResolver.INSTANCE.resolve(context, senderAddress) : null;
                    entries[3] = new Pair2("senderName", senderName);

                    String finalText = plainText;
                    if (plainText.length() == 0) {
                        String subject = cursor2.getString(5);
                        finalText = subject == null ? "" : subject;
                    }
                    entries[4] = new Pair2("body", finalText);

                    // MMS dates are in seconds; multiplying by 1000 puts them in milliseconds like
                    // SMS dates, so the merged sort compares like with like. Example: 1000 s
                    // becomes 1000000 ms.
                    entries[5] = new Pair2("date", cursor2.getLong(1) * 1000);

                    // "downloading" while the notification-ind hasn't been
                    // processed yet, otherwise mapped from msg_box.
                    final String status = m_type == 130 ? "downloading"
                            : msgBox == 1 ? "received"
                            : msgBox == 2 ? "sent"
                            : msgBox == 4 ? "sending" : msgBox == 5 ? "failed" : msgBox == 3 ? "draft" : "sent";

                    // Example: m_type 130 yields "downloading" whatever the box; otherwise msg_box
                    // 4 yields "sending" and an unlisted box falls back to "sent".
                    entries[6] = new Pair2("status", status);
                    entries[7] = new Pair2("read", cursor2.getInt(3) != 0);

                    // Parts for the UI, without SMIL and text parts (text is in "body")
                    ArrayList partEntries = new ArrayList();
                    for (Object part : parts) {
                        Map m = (Map) part;
                        String contentType = (String) m.get("contentType");
                        if (!contentType.equals("application/smil") && !contentType.equals("text/plain")) {
                            partEntries.add(part);
                        }
                    }
                    // Attachment entries are the same map objects loadParts returned, passed
                    // through unchanged.
                    entries[8] = new Pair2("parts", partEntries);

                    mmsMessages.add(MapBuilder.mapOf(entries));
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Closeables.closeFinally(cursor2, t);
                }
            }
            cursor2.close();
        }

        // Both lists are concatenated, sorted with DescendingComparator and cut to the first limit
        // entries, so the result never exceeds limit even though each source gave up to limit.
        Collection take = CollectionUtils.take(limit, CollectionUtils.sortedWith(CollectionUtils.concat(smsMessages, mmsMessages), new DescendingComparator(9)));
        // Zero or one entry needs no reversal.
        if (take.size() <= 1) {
            return CollectionUtils.toList(take);
        }
        List mutableList = CollectionUtils.toMutableList(take);
        // Reverses the sorted order: with taken entries a, b, c in comparator order the caller
        // gets c, b, a, which is the oldest-first order the method promises.
        Collections.reverse(mutableList);
        return mutableList;
    }

    /**
     * Returns the notification service after making sure, on Android 8 and later, that the SMS
     * channel exists, creating it on first use. Returns null only when the service is unavailable,
     * so every caller null-checks the result.
     */
    public static NotificationManager getNotificationManager(Context context) {
        NotificationManager systemService = context.getSystemService(NotificationManager.class);
        if (systemService != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && NotificationApi.getSmsChannel(systemService) == null) {
                // prepare is called before every channel creation in this class, here and in the
                // custom-sound path of showIncomingNotification.
                ChannelSupport.prepare();
                systemService.createNotificationChannel(NotificationApi.newSmsChannel());
            }
            return systemService;
        }
        return null;
    }

    // Shows a heads-up notification for an incoming SMS with "Open" and
    // inline "Reply" actions; the thread id is the notification id.
    public static void showIncomingNotification(Context context, long threadId, List list, String sender, String body) {
        // Stay silent when do-not-disturb is set or quiet hours are active.
        boolean dnd = context.getApplicationContext()
            .getSharedPreferences("quiet_rules", 0)
            .getBoolean("dnd", false);
        // Both checks come first, so a suppressed message costs no contact lookups or channel
        // setup; "dnd" is read from the "quiet_rules" preferences with a default of false.
        if (dnd || AppHelpers.isQuietNow(context, System.currentTimeMillis())) return;
        NotificationManager notificationManager = getNotificationManager(context);
        if (notificationManager == null) return;
        // Resolve the sender name in-line for the heads-up title.
        String name = ContactNameResolver.INSTANCE.resolve(context, sender);
        // Falls back to the raw address when no contact name is found.
        if (name == null) name = sender;
        // For group threads, append " in " and the participants' names.
        if (list.size() > 1) {
            // Each participant shows as its contact name or, when none resolves, its address.
            ArrayList others = new ArrayList(CollectionSizes.sizeOrDefault(list, 10));
            for (Object obj : list) {
                String addr = (String) obj;
                String nm = ContactNameResolver.INSTANCE.resolve(context, addr);
                others.add(nm != null ? nm : addr);
            }
            // Example: sender name X with participants resolving to X and Y gives the title "X in
            // X, Y".
            name = StringFormat.concat(name, " in ", CollectionUtils.joinToString(others, ", ", null, null, null, 62));
        }
        // Participant list as a comma-separated address string for the
        // activity extras and the reply action's recipient target.
        String joined = CollectionUtils.joinToString(list, ",", null, null, null, 62);
        // The thread id, cast to int, is both the notification id and the request code of the two
        // PendingIntents, so each thread gets its own intents and a newer message in the same
        // thread replaces the earlier notification.
        int notificationId = (int) threadId;
        // Tapping opens MainActivity with the joined addresses under "smsAddress" and the thread
        // id under "smsThreadId".
        PendingIntent activity = PendingIntent.getActivity(context, notificationId,
            new Intent(context, MainActivity.class)
                .addFlags(805306368)
                .putExtra("smsAddress", joined)
                .putExtra("smsThreadId", threadId),
            201326592);
        // The reply broadcast carries the same addresses but puts the thread id under "threadId",
        // not the "smsThreadId" key used by the activity intent.
        Intent replyIntent = new Intent(context, SmsReplyReceiver.class)
            .putExtra("smsAddress", joined)
            .putExtra("threadId", threadId);
        // Use FLAG_MUTABLE on Android 12+ so the system can fill in the
        // RemoteInput result extras on the PendingIntent we attach to
        // the reply action.
        int replyFlags = 134217728
            | (Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
        PendingIntent replyPi = PendingIntent.getBroadcast(context, notificationId, replyIntent, replyFlags);

        // Per-contact notification sound. "none" maps to a silent channel;
        // any other value is parsed as a sound URI and gets its own channel.
        // Without an override the default channel is used.
        String channelId = "sms_incoming";
        // Per-sender override for the "sms" kind. Null or empty keeps the default channel, and
        // before Android 8 the override is ignored because channels don't exist there.
        String overrideUri = AppHelpers.getSoundOverride(context, sender, "sms");
        if (overrideUri != null && overrideUri.length() != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSpec chan;
            if (overrideUri.equals("none")) {
                // A null sound marks the silent channel; the null check below takes the silence
                // path for it.
                chan = new ChannelSpec("sms_incoming_silent", null, "Text messages (silenced)");
            } else {
                Uri resolved;
                // A URI that fails to parse drops the override and leaves channelId at the
                // default.
                try { resolved = Uri.parse(overrideUri); }
                catch (Exception ignore) { resolved = null; }
                if (resolved != null) {
                    // The id comes from the URI's hashCode in hex, so hashCode 255 gives
                    // "sms_incoming_ff". Each distinct sound gets its own channel, because an app
                    // can't change a channel's sound after creating it.
                    chan = new ChannelSpec(
                        StringFormat.concat("sms_incoming_", Integer.toHexString(overrideUri.hashCode())),
                        resolved,
                        "Text messages (chosen sound)"
                    );
                } else chan = null;
            }
            if (chan != null) {
                channelId = (String) chan.channelId;
                Uri sound = (Uri) chan.sound;
                String name2 = (String) chan.name;
                // The channel is built only the first time its id is seen; an existing one is
                // reused as it stands.
                if (notificationManager.getNotificationChannel(channelId) == null) {
                    ChannelSupport.prepare();
                    NotificationChannel nc =
                        ChannelFactory.createChannel(channelId, name2);
                    if (sound == null) {
                        // Silence path.
                        NotificationChannels.setPublicLockscreenVisibility(nc);
                        // With the sound cleared, messages on this channel arrive without a sound.
                        nc.setSound(null, null);
                    } else {
                        nc.setSound(sound,
                            new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build());
                    }
                    notificationManager.createNotificationChannel(nc);
                }
            }
        }
        // Built on whichever channel was chosen above: the default, the silent one or a per-sound
        // one.
        CallNotificationBuilder b = new CallNotificationBuilder(
            context,
            channelId
        );
        b.notification.icon = android.R.drawable.sym_action_chat;
        b.category = "msg";
        // PRIORITY_HIGH
        b.priority = 1;
        b.contentTitle = CallNotificationBuilder.limitCharSequenceLength(name);
        b.contentText = CallNotificationBuilder.limitCharSequenceLength(body);
        // BigText so multi-line messages render fully when expanded.
        ExpandedTextStyle style = new ExpandedTextStyle(0);
        style.bigText = CallNotificationBuilder.limitCharSequenceLength(body);
        b.setStyle(style);
        // FLAG_AUTO_CANCEL
        b.setFlag(16, true);
        b.contentIntent = activity;
        // The Open action reuses the content intent, so it behaves like tapping the notification.
        b.addAction(0, activity, "Open");
        NotificationActionBuilder replyAction = new NotificationActionBuilder(null, "Reply", replyPi, new Bundle());
        HashSet allowedDataTypes = new HashSet();
        Bundle extras = new Bundle();
        // "smsReply" is the key of the typed reply attached to the Reply action's broadcast;
        // whatever reads the reply must use the same key.
        ReplyInput replyInput = new ReplyInput("smsReply", "Reply", null, true, 0, extras, allowedDataTypes);
        // remoteInputs starts out null, so the list is created before the input is added.
        if ((ArrayList) replyAction.remoteInputs == null) {
            replyAction.remoteInputs = new ArrayList();
        }
        ((ArrayList) replyAction.remoteInputs).add(replyInput);
        NotificationAction action = replyAction.build();
        b.actions.add(action);
        Notification n = b.build();
        // A SecurityException from notify is swallowed, so in that case the message is simply not
        // shown.
        try { notificationManager.notify(notificationId, n); }
        catch (SecurityException ignore) { }
    }

    // Pulls a page of older SMS messages for the given thread (or all
    // threads), newest first, starting before the given date and id.
    public static ArrayList loadMessagesPage(Context context, Long beforeDate, Long beforeId, Long threadId, int limit) throws IOException {

        // Two parallel lists: selection clauses, and their arguments in the same order as the ?
        // placeholders.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        if (beforeDate != null) {
            // Keyset paging: a row comes before the cursor when it is older, or equally old with a
            // smaller id, so rows sharing one timestamp are split between pages without loss.
            arrayList.add("(date < ? OR (date = ? AND _id < ?))");
            // With beforeId null, Long.MAX_VALUE lets every row at exactly beforeDate through;
            // e.g. beforeDate 1000 returns all rows dated 1000 plus older ones. beforeId is
            // ignored when beforeDate is null.
            arrayList2.addAll(ListUtils.asListOrEmpty(new String[]{String.valueOf(beforeDate.longValue()), String.valueOf(beforeDate.longValue()), String.valueOf(beforeId != null ? beforeId.longValue() : Long.MAX_VALUE)}));
        }
        if (threadId != null) {
            arrayList.add("thread_id = ?");
            arrayList2.add(String.valueOf(threadId.longValue()));
        }
        ArrayList arrayList3 = new ArrayList();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Telephony.Sms.CONTENT_URI;
        String[] strArr = {"_id", "thread_id", "address", "body", "date", "type", "read"};
        // With no clauses the selection is null, which returns SMS from every thread.
        String joinToString = arrayList.size() == 0 ? null : CollectionUtils.joinToString(arrayList, " AND ", null, null, null, 62);

        Object[] objArr = arrayList2.toArray(new String[0]);

        // Sorting by date then id, both descending, matches the keyset clause: passing the last
        // row's date and id back as beforeDate and beforeId starts the next page right after it.
        Cursor query = contentResolver.query(uri, strArr, joinToString, (String[])(objArr.length == 0 ? null : objArr), "date DESC, _id DESC");
        if (query != null) {
            try {
                // At most limit rows are read; the rest of the cursor is left unread.
                while (query.moveToNext() && arrayList3.size() < limit) {
                    String address = query.getString(2);
                    if (address == null) {
                        address = "";
                    }
                    Pair2[] entries = new Pair2[8];
                    entries[0] = new Pair2("id", query.getLong(0));
                    entries[1] = new Pair2("threadId", query.getLong(1));
                    entries[2] = new Pair2("address", address);
                    // Contact name resolved per row; null when no contact matches.
                    entries[3] = new Pair2("name", ContactNameResolver.INSTANCE.resolve(context, address));
                    String body = query.getString(3);
                    if (body == null) {
                        body = "";
                    }
                    entries[4] = new Pair2("body", body);
                    entries[5] = new Pair2("date", query.getLong(4));
                    int type = query.getInt(5);
                    // Same type-to-status mapping as getThreadMessages.
                    entries[6] = new Pair2("status", type != 1 ? type != 3 ? type != 4 ? type != 5 ? type != 6 ? "sent" : "sending" : "failed" : "sending" : "draft" : "received");
                    entries[7] = new Pair2("read", Boolean.valueOf(query.getInt(6) != 0));
                    arrayList3.add(MapBuilder.mapOf(entries));
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Closeables.closeFinally(query, t);
                }
            }
            query.close();
        }
        // Empty when the provider returns no cursor.
        return arrayList3;
    }

    // Ids of threads whose SMS body or MMS text part contains the query
    // (at most 500 matches per table).
    public static List searchThreadIds(Context context, String q) throws IOException {
        String trimmed = StringUtils.trim(q).toString();
        // The input is trimmed first, so a blank or whitespace-only query returns an empty list
        // without touching the provider.
        if (trimmed.length() == 0) return EmptyList.INSTANCE;
        // Escape `\`, `%` and `_` so the user's input matches literally.
        String escaped = StringUtils2.replace(StringUtils2.replace(StringUtils2.replace(trimmed, "\\", "\\\\"), "%", "\\%"), "_", "\\_");
        // Wrapping in % makes a substring match: "%50\%\_off%". The ESCAPE '\' clause in each
        // query makes backslash the escape character.
        String needle = StringFormat.concat("%", escaped, "%");
        ContentResolver resolver = context.getContentResolver();
        // Insertion-ordered set: drops repeated thread ids and keeps SMS hits first, newest first,
        // then MMS hits.
        LinkedHashSet ids = new LinkedHashSet();
        Cursor c = resolver.query(Telephony.Sms.CONTENT_URI, new String[]{"thread_id"}, "body LIKE ? ESCAPE '\\'", new String[]{needle}, "date DESC");
        if (c != null) {
            try {
                // The 500 cap counts distinct thread ids, not matching rows.
                while (c.moveToNext() && ids.size() < 500) {
                    ids.add(Long.valueOf(c.getLong(0)));
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Closeables.closeFinally(c, t);
                }
            }
            c.close();
        }
        // MMS text parts: collect matching message ids, then resolve them
        // to thread ids. If this fails, the SMS matches are still returned.
        try {
            LinkedHashSet mids = new LinkedHashSet();
            // Only text/plain parts are searched; mid is the id of the MMS message that owns each
            // part.
            Cursor partCursor = resolver.query(Uri.parse("content://mms/part"), new String[]{"mid"},
                    "ct = 'text/plain' AND text LIKE ? ESCAPE '\\'", new String[]{needle}, null);
            if (partCursor != null) {
                try {
                    // This cap counts distinct message ids.
                    while (partCursor.moveToNext() && mids.size() < 500) {
                        mids.add(Long.valueOf(partCursor.getLong(0)));
                    }
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        Closeables.closeFinally(partCursor, t);
                    }
                }
                partCursor.close();
            }
            // Resolve in chunks of 200 ids per IN-list.
            List chunks = CollectionUtils.chunked(mids, 200, 200);
            int size = chunks.size();
            for (int i = 0; i < size; i++) {
                List chunk = (List) chunks.get(i);
                String inList = CollectionUtils.joinToString(chunk, ",", null, null, null, 62);
                // Adds the thread ids of each chunk's messages to the same set; these additions
                // are not capped at 500.
                Cursor mc = resolver.query(Telephony.Mms.CONTENT_URI, new String[]{"thread_id"}, "_id IN (" + inList + ")", null, null);
                if (mc != null) {
                    try {
                        while (mc.moveToNext()) {
                            ids.add(Long.valueOf(mc.getLong(0)));
                        }
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            Closeables.closeFinally(mc, t);
                        }
                    }
                    mc.close();
                }
            }
        } catch (Exception mmsErr) {
            // Keep the SMS matches collected so far.
        }
        return CollectionUtils.toList(ids);
    }

    // Sends a text to one or more recipients separated by ',' or ';'.
    // Several recipients go out as one group MMS; a single recipient gets an
    // SMS over the default SMS subscription, written to the outbox when this
    // app is the default SMS app, with sent and optional delivery reports.
    public static void sendSms(Context context, String addresses, String body) {
        Integer one = 1;
        // Example: "111; 222,," splits into "111", " 222", "" and "", which are trimmed; the
        // filter below then leaves 111 and 222.
        Iterable splitAddresses = StringUtils.split(addresses, new char[]{',', ';'});
        ArrayList trimmedAddresses = new ArrayList(CollectionSizes.sizeOrDefault(splitAddresses, 10));
        for (String address : (Iterable<String>) splitAddresses) {
            trimmedAddresses.add(StringUtils.trim(address).toString());
        }
        ArrayList recipients = new ArrayList();
        int size = trimmedAddresses.size();
        int index = 0;
        while (index < size) {
            Object address = trimmedAddresses.get(index);
            index++;
            if (((String) address).length() > 0) {
                recipients.add(address);
            }
        }
        // Two or more recipients go out as one group MMS with no attachments, and the method
        // returns before the SMS path and before postChangeEvent.
        if (recipients.size() > 1) {
            MmsDownloader.sendMms(context, recipients, body, EmptyList.INSTANCE);
            return;
        }
        // -1 is SubscriptionManager's invalid id, meaning there is no default SMS subscription, so
        // the plain manager is used.
        int defaultSmsSubscriptionId = SubscriptionManager.getDefaultSmsSubscriptionId();
        SmsManager smsManager;
        // From Android 12 the manager comes from the system service; earlier releases use the
        // static factories.
        if (Build.VERSION.SDK_INT >= 31) {
            smsManager = context.getSystemService(SmsManager.class);
            if (defaultSmsSubscriptionId != -1) {
                smsManager = smsManager.createForSubscriptionId(defaultSmsSubscriptionId);
            }
        } else if (defaultSmsSubscriptionId != -1) {
            smsManager = SmsManager.getSmsManagerForSubscriptionId(defaultSmsSubscriptionId);
        } else {
            smsManager = SmsManager.getDefault();
        }
        boolean isDefault = isDefaultSmsApp(context);
        // Delivery reports are opt-in through the "sms_settings" preferences, default false.
        boolean deliveryReports = context.getApplicationContext().getSharedPreferences("sms_settings", 0)
                .getBoolean("deliveryReports", false);
        int recipientCount = recipients.size();
        int recipientIndex = 0;
        // At most one recipient reaches this loop; with none nothing is sent, but the change event
        // below still posts.
        while (recipientIndex < recipientCount) {
            Object recipient = recipients.get(recipientIndex);
            recipientIndex++;
            String address = (String) recipient;
            Uri uri;
            // Only the default SMS app writes an outbox row; otherwise the message is sent without
            // a row and uri stays null.
            if (isDefault) {
                ContentResolver contentResolver = context.getContentResolver();
                Uri outboxUri = Telephony.Sms.Outbox.CONTENT_URI;
                ContentValues values = new ContentValues();
                values.put("address", address);
                values.put("body", body);
                values.put("date", Long.valueOf(System.currentTimeMillis()));
                values.put("read", one);
                values.put("seen", one);
                if (deliveryReports) {
                    // STATUS_PENDING until the delivery report arrives.
                    values.put("status", Integer.valueOf(32));
                }
                // The returned row uri is what the sent and delivery receivers get as intent data.
                uri = contentResolver.insert(outboxUri, values);
            } else {
                uri = null;
            }
            // Long bodies are split into parts that fit single SMS segments and go out as one
            // multipart message.
            ArrayList<String> messageParts = smsManager.divideMessage(body);
            String lastPathSegment;
            Integer rowId;
            int requestCode;
            // Example: a row uri ending in 57 gives request code 57; a null uri or a last segment
            // that isn't an int gives 0.
            if (uri != null && (lastPathSegment = uri.getLastPathSegment()) != null
                    && (rowId = NumberParsing.toIntOrNull(lastPathSegment)) != null) {
                requestCode = rowId;
            } else {
                requestCode = 0;
            }
            // The request code keeps each message's PendingIntent apart from the others, and the
            // uri in the intent data tells the receiver which row the result belongs to.
            PendingIntent sentIntent = PendingIntent.getBroadcast(context, requestCode,
                    new Intent(context, SmsSentReceiver.class).setData(uri), 201326592);
            // Only the last part reports back.
            ArrayList noSentIntents = new ArrayList(CollectionSizes.sizeOrDefault(messageParts, 10));
            for (String part : messageParts) {
                noSentIntents.add(null);
            }
            // Example: three parts give sentIntents [null, null, sentIntent], so one sent
            // broadcast covers the whole message after the final part.
            ArrayList sentIntents = new ArrayList(noSentIntents);
            sentIntents.set(sentIntents.size() - 1, sentIntent);
            ArrayList deliveryIntents;
            // Delivery intents are set only when reports are on and a row exists to update;
            // otherwise null is passed and none are requested.
            if (deliveryReports && uri != null) {
                ArrayList noDeliveryIntents = new ArrayList(CollectionSizes.sizeOrDefault(messageParts, 10));
                for (String part : messageParts) {
                    noDeliveryIntents.add(null);
                }
                deliveryIntents = new ArrayList(noDeliveryIntents);
                deliveryIntents.set(deliveryIntents.size() - 1,
                        PendingIntent.getBroadcast(context, requestCode,
                        new Intent(context, SmsDeliveredReceiver.class).setData(uri),
                        (Build.VERSION.SDK_INT >= 31 ? 33554432 : 0) | 134217728));
            } else {
                deliveryIntents = null;
            }
            smsManager.sendMultipartTextMessage(address, null, messageParts, sentIntents, deliveryIntents);
        }
        // Posts {"kind": "changed"} on the main thread once sending has been queued.
        Map map = Collections.singletonMap("kind", "changed");
        postChangeEvent(context, map);
    }

    /**
     * Returns the provider's thread id for these addresses, creating a thread when none exists.
     * One address uses the string overload; any other count, including zero, passes a set, which
     * also merges repeated addresses.
     */
    public static long getOrCreateThreadId(Context context, List addresses) {
        if (addresses.size() == 1) {
            return Telephony.Threads.getOrCreateThreadId(context, (String) addresses.get(0));
        }
        return Telephony.Threads.getOrCreateThreadId(context, CollectionUtils.toSet(addresses));
    }

    // Conversation list (up to 500 threads that have messages), newest first,
    // with addresses, contact names, snippet, date, unread count and whether
    // the latest message of the last 14 days was incoming.
    public static ArrayList loadConversations(Context context) {
        Integer one = 1;
        ContentResolver contentResolver = context.getContentResolver();
        HashMap addressesById = new HashMap();
        // Canonical address table: maps each recipient id, kept as a string key, to its address;
        // threads list their recipients by these ids.
        Cursor cursor = contentResolver.query(Uri.parse("content://mms-sms/canonical-addresses"), null, null, null,
                null);
        if (cursor != null) {
            try {
                // The projection is null, so the columns are found by name.
                int idColumn = cursor.getColumnIndex("_id");
                int addressColumn = cursor.getColumnIndex("address");
                while (cursor.moveToNext()) {
                    String id = cursor.getString(idColumn);
                    String address = cursor.getString(addressColumn);
                    if (address == null) {
                        address = "";
                    }
                    addressesById.put(id, address);
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Closeables.closeFinally(cursor, t);
                }
            }
            cursor.close();
        }
        HashMap unreadByThread = new HashMap();
        // Only unread incoming SMS (type 1) count toward a thread's unread total.
        Cursor smsUnread = contentResolver.query(Telephony.Sms.CONTENT_URI, new String[]{"thread_id"},
                "read = 0 AND type = 1", null, null);
        if (smsUnread != null) {
            try {
                while (smsUnread.moveToNext()) {
                    Long thread = smsUnread.getLong(0);
                    // A thread seen for the first time starts at 1; later rows combine the stored
                    // count with 1 through UnreadCountMerger.
                    unreadByThread.merge(thread, one, new UnreadCountMerger(0));
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Closeables.closeFinally(smsUnread, t);
                }
            }
            smsUnread.close();
        }
        Cursor mmsUnread = contentResolver.query(Telephony.Mms.CONTENT_URI, new String[]{"thread_id"},
                "read = 0 AND msg_box = 1", null, null);
        if (mmsUnread != null) {
            try {
                while (mmsUnread.moveToNext()) {
                    Long thread = mmsUnread.getLong(0);
                    unreadByThread.merge(thread, one, new UnreadCountMerger(1));
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Closeables.closeFinally(mmsUnread, t);
                }
            }
            mmsUnread.close();
        }
        String[] sinceArgs = new String[1];
        // Last 14 days.
        long since = System.currentTimeMillis() - 1209600000L;
        // thread id -> (date, incoming) of its latest message
        HashMap latestByThread = new HashMap();
        Uri uri = Telephony.Sms.CONTENT_URI;
        String[] smsColumns = {"thread_id", "type", "date"};
        // The window start is 14 × 24 × 3600 × 1000 = 1209600000 ms before now.
        sinceArgs[0] = String.valueOf(since);
        // Newest first, so putIfAbsent keeps each thread's latest SMS inside the window; the flag
        // is true for type 1.
        Cursor smsRecent = contentResolver.query(uri, smsColumns, "date > ?", sinceArgs, "date DESC");
        if (smsRecent != null) {
            try {
                while (smsRecent.moveToNext()) {
                    latestByThread.putIfAbsent(smsRecent.getLong(0), new Pair2(smsRecent.getLong(2), smsRecent.getInt(1) == 1));
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Closeables.closeFinally(smsRecent, t);
                }
            }
            smsRecent.close();
        }
        // MMS dates are in seconds.
        Cursor mmsRecent = contentResolver.query(Telephony.Mms.CONTENT_URI,
                new String[]{"thread_id", "msg_box", "date"}, "date > ?", new String[]{String.valueOf(since / 1000L)},
                "date DESC");
        if (mmsRecent != null) {
            try {
                while (mmsRecent.moveToNext()) {
                    // Converted to milliseconds so it can be compared with the SMS dates already
                    // stored.
                    long date = mmsRecent.getLong(2) * 1000L;
                    Pair2 latest = (Pair2) latestByThread.get(mmsRecent.getLong(0));
                    // An MMS replaces the stored entry only when strictly newer: an SMS at 5000 ms
                    // against an MMS at 6 s (6000 ms) picks the MMS, while equal times keep the
                    // SMS.
                    if (latest != null && ((Number) latest.first).longValue() >= date) {
                        continue;
                    }
                    latestByThread.put(mmsRecent.getLong(0), new Pair2(date, mmsRecent.getInt(1) == 1));
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Closeables.closeFinally(mmsRecent, t);
                }
            }
            mmsRecent.close();
        }
        ArrayList conversations = new ArrayList();
        // Threads newest first, each with its message count, space-separated recipient ids,
        // snippet and attachment flag.
        Cursor threads = contentResolver.query(Uri.parse("content://mms-sms/conversations?simple=true"),
                new String[]{"_id", "date", "message_count", "recipient_ids", "snippet", "has_attachment"}, null,
                null, "date DESC");
        if (threads != null) {
            try {
                // Stops after 500 kept conversations; threads whose message_count is 0 are skipped
                // and don't count toward the cap.
                while (threads.moveToNext() && conversations.size() < 500) {
                    if (threads.getInt(2) != 0) {
                        long thread = threads.getLong(0);
                        String recipientIds = threads.getString(3);
                        if (recipientIds == null) {
                            recipientIds = "";
                        }
                        // Example: recipient_ids "3 7" looks up ids 3 and 7 in the canonical
                        // table; ids missing from it are dropped.
                        Iterable splitIds = StringUtils.split(recipientIds, new char[]{' '});
                        ArrayList addresses = new ArrayList();
                        for (String recipientId : (Iterable<String>) splitIds) {
                            String address = (String) addressesById.get(StringUtils.trim(recipientId).toString());
                            if (address != null) {
                                addresses.add(address);
                            }
                        }
                        // Addresses that were null or empty in the canonical table are dropped
                        // here.
                        ArrayList nonEmptyAddresses = new ArrayList();
                        int size = addresses.size();
                        int index = 0;
                        while (index < size) {
                            Object address = addresses.get(index);
                            index++;
                            if (((String) address).length() > 0) {
                                nonEmptyAddresses.add(address);
                            }
                        }
                        String snippet = threads.getString(4);
                        if (snippet == null) {
                            snippet = "";
                        }
                        Long threadIdValue = thread;
                        Pair2 threadIdEntry = new Pair2("threadId", threadIdValue);
                        Pair2 addressesEntry = new Pair2("addresses", nonEmptyAddresses);
                        // Names line up with nonEmptyAddresses by index and hold null where no
                        // contact matches.
                        ArrayList names = new ArrayList(CollectionSizes.sizeOrDefault(nonEmptyAddresses, 10));
                        int addressCount = nonEmptyAddresses.size();
                        int addressIndex = 0;
                        while (addressIndex < addressCount) {
                            Object address = nonEmptyAddresses.get(addressIndex);
                            addressIndex++;
                            names.add(ContactNameResolver.INSTANCE.resolve(context, (String) address));
                        }
                        Pair2 namesEntry = new Pair2("names", names);
                        // An empty snippet becomes a placeholder only when the thread has an
                        // attachment.
                        if (snippet.length() == 0) {
                            if (threads.getInt(5) != 0) {
                                snippet = "Picture or attachment";
                            } else {
                                snippet = "";
                            }
                        }
                        Pair2 snippetEntry = new Pair2("snippet", snippet);
                        Long date = threads.getLong(1);
                        Pair2 dateEntry = new Pair2("date", date);
                        Integer unreadCount = (Integer) unreadByThread.get(thread);
                        // Threads with no unread incoming messages get 0.
                        Integer unread = unreadCount != null ? unreadCount.intValue() : 0;
                        Pair2 unreadEntry = new Pair2("unread", unread);
                        Pair2 latest = (Pair2) latestByThread.get(thread);
                        // Null when the thread had no message in the last 14 days; otherwise
                        // whether its newest message there was incoming.
                        Boolean lastIncoming = latest != null ? (Boolean) latest.second : null;
                        Pair2[] entries = new Pair2[7];
                        Pair2 lastIncomingEntry = new Pair2("lastIncoming", lastIncoming);
                        entries[0] = threadIdEntry;
                        entries[1] = addressesEntry;
                        entries[2] = namesEntry;
                        entries[3] = snippetEntry;
                        entries[4] = dateEntry;
                        entries[5] = unreadEntry;
                        entries[6] = lastIncomingEntry;
                        conversations.add(MapBuilder.mapOf(entries));
                    }
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Closeables.closeFinally(threads, t);
                }
            }
            threads.close();
            return conversations;
        }
        return conversations;
    }
}
