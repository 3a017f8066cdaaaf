/*
 * Keeps a local record of chat conversations taken from other apps' message notifications, and
 * lets the rest of the program read that record and act on it. onNotificationPosted turns each
 * posted notification into message rows and one conversation row in an SQLite database reached
 * through getDatabase. It also remembers the notification's reply, mark-as-read and content
 * intents in static maps keyed by "package|conversation", and queues avatar images to a
 * single-thread executor whose work ends in cacheAvatar. Readers such as listConversations,
 * loadMessages, searchConversations and countMessages query the same tables, while sendReply and
 * openChat use the remembered intents to answer or open a chat. Changes are announced through
 * dispatchUpdate, which posts an event map to the main thread.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;

import androidx.core.graphics.drawable.IconCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.renlebex.android.HubNotificationListener;

/**
 * The synchronized instance methods and getDatabase lock the same instance, so notification posts,
 * removals and replies update the static maps and the database one at a time.
 */
public final class HubStore {
    /**
     * Created lazily by getDatabase; volatile so that the unlocked first read in its
     * double-checked lookup sees a fully built helper.
     */
    public static volatile HubDatabaseHelper DbHelper = null;
    public static final HubStore INSTANCE = new HubStore();
    /**
     * Reply action per conversation key, taken from the latest notification that offered one; read
     * by sendReply and by listConversations for canReply, and dropped on notification removal or
     * when sending reports it canceled. It lives only in memory, so it is empty again after the
     * process restarts.
     */
    public static final HashMap<String, NotificationReplyAction> ReplyActions = new HashMap<>();
    /**
     * Mark-as-read actions (semantic action 2) per conversation key; filled by
     * onNotificationPosted and cleared together with ReplyActions in onNotificationRemoved.
     */
    public static final HashMap<String, NotificationReplyAction> SecondaryActions = new HashMap<>();
    /**
     * Content intents per conversation key, tried first by openChat; unlike the action maps, an
     * entry is not removed when its notification goes away, only when sending it fails.
     */
    public static final HashMap<String, PendingIntent> ContentIntents = new HashMap<>();
    public static final LinkedHashSet<String> PendingKeys = new LinkedHashSet<>();
    /**
     * Runs listener events on the main thread, whatever thread called dispatchUpdate.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so avatar caching tasks run one at a time in submission order, outside
     * the store's lock.
     */
    public static final ExecutorService avatarExecutor = Executors.newSingleThreadExecutor();
    /**
     * Average hash of each package's application icon, computed once per package; a null is stored
     * when the icon could not be loaded, so that lookup is not retried. Guarded by synchronizing
     * on the map itself.
     */
    public static final HashMap<String, Long> iconHashes = new HashMap<>();

    /**
     * Renders a drawable into a bitmap whose longer side is at most 128 px, keeping the aspect
     * ratio and never enlarging; a missing intrinsic size counts as 128. Example: 512x256 gives
     * scale 0.25 and a 128x64 result, while 100x50 stays 100x50. Returns null only for a null
     * drawable.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int dw = drawable.getIntrinsicWidth();
        int w = dw > 0 ? dw : 128;
        int dh = drawable.getIntrinsicHeight();
        int h = dh > 0 ? dh : 128;
        // scale down so that the longer side is at most 128 px
        float scale = Math.min(1.0F, 128.0F / Math.max(w, h));
        // Math.max(1, ...) keeps a very thin drawable from rounding to a zero side, which
        // createBitmap would reject; e.g. 1000x2 scales to 128x0.256, which becomes 128x1.
        int width = Math.max(1, kotlin.math.MathKt.roundToInt(w * scale));
        int height = Math.max(1, kotlin.math.MathKt.roundToInt(h * scale));
        // A drawable already backed by a bitmap is scaled directly; any other kind is drawn onto a
        // fresh ARGB canvas of the target size.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
            }
        }
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // setBounds makes the drawable fill the whole bitmap; otherwise it would draw at whatever
        // bounds it had before.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bmp));
        return bmp;
    }

    /**
     * The event is wrapped in a ListenerNotifier and posted to the main looper, so callers that
     * hold the store's lock do not run listener code under it.
     */
    public static void dispatchUpdate(Map<String, ?> event) {
        mainHandler.post(new ListenerNotifier(event, 0));
    }

    /**
     * Adds add to the count stored under the trimmed owner name, starting from 0 for a new name.
     * Null or blank names and counts of zero or less change nothing. Example: " Ann " with 3, then
     * "Ann" with 2, leave Ann = 5.
     */
    public static final void addCount(HashMap<String, Long> counts, String owner, long add) {
        String name = owner != null ? StringUtils.trim(owner).toString() : null;
        if (name == null) {
            name = "";
        }
        if (name.length() > 0 && add > 0L) {
            Long current = counts.get(name);
            counts.put(name, (current != null ? current : 0L) + add);
        }
    }

    /**
     * Removes every cached avatar file of one conversation, found by the "<keyHash>-" name prefix
     * that cacheAvatar gives them. A missing avatar directory makes listFiles return null, and
     * then nothing happens; delete results are ignored.
     */
    public static void deleteAvatars(Context context, String key) {
        String prefix = keyHash(key).concat("-");
        File[] files = new File(context.getFilesDir(), "hub_avatars").listFiles();
        if (files != null) {
            ArrayList<File> matches = new ArrayList<>();
            for (File it : files) {
                if (StringUtils2.startsWith(it.getName(), prefix, false)) {
                    matches.add(it);
                }
            }
            for (File it : matches) {
                it.delete();
            }
        }
    }

    /**
     * Computes a 64-bit fingerprint: the bitmap is shrunk to 8x8, each pixel becomes a gray level,
     * and bit i (row-major, i = y*8 + x) is set when that pixel is brighter than the mean of all
     * 64. Similar pictures give hashes that differ in few bits, which cacheAvatar measures with
     * Long.bitCount of the XOR.
     */
    public static long averageHash(Bitmap bitmap) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 8, 8, true);
        int[] gray = new int[64];
        for (int i = 0; i < 64; i++) {
            int p = small.getPixel(i % 8, i / 8);
            int alpha = Color.alpha(p);
            // composite over white, then take the luminance
            int bg = (255 - alpha) * 255;
            // Each channel is weighted 30/59/11 percent, with integer division at each step.
            // Example: opaque red (255,0,0,255) gives (0 + 0 + 7650)/100 = 76; a fully transparent
            // pixel turns white and gives 25500/100 = 255.
            int red = (Color.red(p) * alpha + bg) / 255 * 30;
            int green = (Color.green(p) * alpha + bg) / 255 * 59 + red;
            gray[i] = ((Color.blue(p) * alpha + bg) / 255 * 11 + green) / 100;
        }
        double sum = 0.0;
        int count = 0;
        for (int i = 0; i < 64; i++) {
            sum += (double) gray[i];
            count++;
        }
        // count is 64 here, so the NaN branch is not reached; because the test below is strictly
        // greater, a uniform image, where every pixel equals the mean, hashes to 0.
        double mean = count == 0 ? Double.NaN : sum / count;
        long hash = 0L;
        for (int i = 0; i < 64; i++) {
            if (gray[i] > mean) {
                // 1L rather than 1, so bits 32 to 63 can be set; an int shift would wrap around.
                hash |= 1L << i;
            }
        }
        return hash;
    }

    /**
     * Derives a conversation's avatar file prefix from the SHA-1 of the key's UTF-8 bytes, so the
     * same key always maps to the same prefix in listConversations, deleteAvatars and cacheAvatar.
     */
    public static String keyHash(String key) {
        return sha1Hex(key.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Looks up a phone number for a contact whose display name equals contactName exactly. The
     * DESC ordering puts a super-primary number first, otherwise the first row returned wins.
     * Returns null when nothing matches, when the provider returns no cursor, or when the query
     * throws, for example without contacts permission.
     */
    public static String lookupPhoneNumber(Context context, String contactName) {
        try {
            Cursor cursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " = ?",
                    new String[]{contactName},
                    ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY + " DESC");
            if (cursor == null) {
                return null;
            }
            String phone;
            try {
                phone = cursor.moveToFirst() ? cursor.getString(0) : null;
            } catch (Throwable e) {
                Closeables.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
            return phone;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns up to 500 conversation keys, newest lastAt first, whose snippet or any stored
     * message contains the query as a substring. A blank query returns an empty list without
     * touching the database.
     */
    public static List searchConversations(Context context, String query) {
        String needle = StringUtils.trim(query).toString();
        if (needle.length() == 0) {
            return EmptyList.INSTANCE;
        }
        // Backslash is escaped first, so the backslashes added for % and _ are not doubled
        // afterwards; under ESCAPE '\' the three characters then match literally. Example:
        // "50%_off" becomes "%50\%\_off%".
        String pattern = StringFormat.concat("%", StringUtils2.replace(StringUtils2.replace(StringUtils2.replace(needle, "\\", "\\\\"), "%", "\\%"), "_", "\\_"), "%");
        SQLiteDatabase db = INSTANCE.getDatabase(context);
        Cursor cursor = db.rawQuery("SELECT c.key FROM conversations AS c WHERE c.snippet LIKE ? ESCAPE '\\' OR EXISTS (SELECT 1 FROM messages AS m WHERE m.key = c.key AND m.text LIKE ? ESCAPE '\\') ORDER BY c.lastAt DESC LIMIT ?", new String[]{pattern, pattern, String.valueOf(500)});

        ArrayList<String> keys;
        try {
            keys = new ArrayList<>();
            while (cursor.moveToNext()) {
                keys.add(cursor.getString(0));
            }
        } catch (Throwable e) {
            Closeables.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();
        return keys;
    }

    /**
     * Digests the bytes with SHA-1 and joins the digest bytes with no separator, prefix, postfix
     * or length limit, each byte formatted by ByteFormatter. The checked NoSuchAlgorithmException
     * is rethrown through sneakyThrow without being declared.
     */
    public static String sha1Hex(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            return kotlin.collections.ArraysKt.joinToString(digest, "", "", "", -1, "...", new ByteFormatter(13));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds one map per conversation row, newest lastAt first, with the entries key, package,
     * app, title, group, lastAt, snippet, unread, canReply and avatar. As a side effect it deletes
     * avatar files whose conversation is gone. avatar is the path of a PNG whose name starts with
     * the conversation's keyHash, or null; canReply reflects only the in-memory ReplyActions.
     */
    public final ArrayList<Map<String, Object>> listConversations(Context context) {
        HashMap<String, String> avatars = new HashMap<>();
        File[] files = new File(context.getFilesDir(), "hub_avatars").listFiles();
        if (files == null) {
            files = new File[0];
        }
        for (File it : files) {
            if (it.getName().endsWith(".png")) {
                // The part of the name before the first '-' is the conversation hash; if several
                // PNGs share one, the last one listed replaces the others in the map.
                avatars.put(StringUtils.substringBefore(it.getName(), '-'), it.getAbsolutePath());
            }
        }

        Cursor cursor = this.getDatabase(context).rawQuery("SELECT key, package, app, title, grp, lastAt, snippet, unread FROM conversations ORDER BY lastAt DESC", null);

        ArrayList<Map<String, Object>> list;
        try {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                String key = cursor.getString(0);
                Pair2[] row = new Pair2[10];
                row[0] = new Pair2("key", key);
                row[1] = new Pair2("package", cursor.getString(1));
                row[2] = new Pair2("app", cursor.getString(2));
                row[3] = new Pair2("title", cursor.getString(3));
                row[4] = new Pair2("group", cursor.getInt(4) != 0);
                row[5] = new Pair2("lastAt", cursor.getLong(5));
                row[6] = new Pair2("snippet", cursor.getString(6));
                row[7] = new Pair2("unread", cursor.getInt(7));
                row[8] = new Pair2("canReply", ReplyActions.containsKey(key));
                row[9] = new Pair2("avatar", avatars.get(keyHash(key)));
                list.add(MapBuilder.mapOf(row));
            }
        } catch (Throwable e) {
            Closeables.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();

        // remove avatar files whose conversation no longer exists
        if (!avatars.isEmpty()) {
            // Hashes of the conversations still in the database; each collected avatar whose hash
            // is not among them is deleted, so with no rows at all every collected avatar goes.
            ArrayList<String> hashes = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
            for (Map<String, Object> row : list) {
                hashes.add(keyHash((String) row.get("key")));
            }
            Set wanted = CollectionUtils.toSet(hashes);
            for (Map.Entry<String, String> entry : avatars.entrySet()) {
                String key = entry.getKey();
                String path = entry.getValue();
                if (!wanted.contains(key)) {
                    new File(path).delete();
                }
            }
        }

        return list;
    }

    /**
     * Counts stored messages per person name. One-to-one conversations (grp = 0) add all their
     * messages, the user's own included, under the conversation title. Group conversations add
     * messages under each non-null sender name. Both passes go through addCount into one map, so a
     * name that is both a chat title and a group sender gets the sum: 4 messages in a chat titled
     * "Ann" plus 3 group messages from "Ann" give Ann = 7.
     */
    public final HashMap<String, Long> countMessages(Context context) throws IOException {
        HashMap<String, Long> counts = new HashMap<>();
        SQLiteDatabase db = this.getDatabase(context);
        Cursor cursor = db.rawQuery("SELECT c.title, COUNT(m.id) FROM conversations AS c JOIN messages AS m ON m.key = c.key WHERE c.grp = 0 GROUP BY c.key", null);

        try {
            while (cursor.moveToNext()) {
                addCount(counts, cursor.getString(0), cursor.getLong(1));
            }
        } catch (Throwable e) {
            Closeables.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();

        Cursor groupCursor = db.rawQuery("SELECT m.sender, COUNT(*) FROM messages AS m JOIN conversations AS c ON c.key = m.key WHERE c.grp = 1 AND m.sender IS NOT NULL GROUP BY m.sender", null);

        try {
            while (groupCursor.moveToNext()) {
                addCount(counts, groupCursor.getString(0), groupCursor.getLong(1));
            }
        } catch (Throwable e) {
            Closeables.closeFinally(groupCursor, e);
            throw e;
        }
        groupCursor.close();

        return counts;
    }

    /**
     * Double-checked lazy creation: the volatile field is read once without locking, and only if
     * it is still null is it checked again under the instance lock before a helper for "hub.db",
     * version 1, is built. The helper keeps the application context, so it does not hold on to the
     * caller's activity or service. Each call returns getWritableDatabase(), which may open the
     * database.
     */
    public final SQLiteDatabase getDatabase(Context context) {
        HubDatabaseHelper helper = DbHelper;
        if (helper == null) {
            synchronized (this) {
                helper = DbHelper;
                if (helper == null) {
                    helper = new HubDatabaseHelper(context.getApplicationContext(), "hub.db", null, 1);
                    DbHelper = helper;
                }
            }
        }
        return helper.getWritableDatabase();
    }

    /**
     * Returns the newest limit messages of one conversation in chronological order, each as a map
     * of id, sender, text, at and mine. Rows with equal times are ordered by id, so the order is
     * stable. Example: limit 2 over messages at 1, 2 and 3 selects 3 then 2 and returns 2, 3.
     */
    public final ArrayList<Map<String, Object>> loadMessages(int limit, Context context, String key) {
        Cursor cursor = this.getDatabase(context).rawQuery("SELECT id, sender, text, at, mine FROM messages WHERE key = ? ORDER BY at DESC, id DESC LIMIT ?", new String[]{key, String.valueOf(limit)});

        ArrayList<Map<String, Object>> list;
        try {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                Pair2[] row = new Pair2[5];
                row[0] = new Pair2("id", cursor.getLong(0));
                row[1] = new Pair2("sender", cursor.getString(1));
                row[2] = new Pair2("text", cursor.getString(2));
                row[3] = new Pair2("at", cursor.getLong(3));
                row[4] = new Pair2("mine", cursor.getInt(4) != 0);
                list.add(MapBuilder.mapOf(row));
            }
            // the newest messages were selected; return them oldest first
            Collections.reverse(list);
        } catch (Throwable e) {
            Closeables.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();
        return list;
    }

    /**
     * Tries three ways to open a conversation in its source app and reports which one worked.
     * First is the remembered content intent ("chat"). Next is a phone-number link for a few known
     * messaging packages ("chat", or "chatText" when the draft was put into the link). Last is the
     * app's launch intent ("app"); "failed" means the app cannot be launched.
     */
    public final String openChat(Context context, String key, String text) throws IOException {
        PendingIntent cached = ContentIntents.get(key);
        if (cached != null) {
            try {
                // On SDK 34 and above, an options bundle built from ActivityOptions.makeBasic() is
                // passed through ActivityOptionsWrapper; on older versions the options are null. A
                // failed send drops the cached intent and falls through to the next way.
                cached.send(context, 0, null, null, null, null, Build.VERSION.SDK_INT >= 34 ? ActivityOptionsWrapper.wrap(ActivityOptions.makeBasic()).toBundle() : null);
                return "chat";
            } catch (Exception e) {
                ContentIntents.remove(key);
            }
        }

        // Keys have the form "package|conversation", so the text before the first '|' is the
        // package.
        String pkg = StringUtils.substringBefore(key, '|');
        // findTitle gives a title only for one-to-one conversations, so group chats never reach
        // the phone lookup.
        String title = this.findTitle(context, key);
        String phone = title != null ? lookupPhoneNumber(context, title) : null;
        if (phone != null) {
            StringBuilder digitsBuilder = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char ch = phone.charAt(i);
                if (Character.isDigit(ch)) {
                    digitsBuilder.append(ch);
                }
            }
            String digits = digitsBuilder.toString();
            Pair2 msgTarget = null;
            // Fewer than six digits counts as no usable number. Example: "+12 345-678" keeps
            // "12345678" and qualifies.
            if (digits.length() >= 6) {
                // The draft is trimmed and URI-encoded; an empty draft leaves the text parameter
                // out and makes withText false.
                String body = StringUtils.trim(text == null ? "" : text).toString();
                String enc = Uri.encode(body);

                // Each known package maps to a pair of link and whether the draft went into it;
                // two of the four link forms never carry text, and any other package leaves
                // msgTarget null so only the launch intent is tried.
                switch (pkg) {
                    case "org.telegram.messenger":
                    case "org.telegram.messenger.web":
                        msgTarget = new Pair2(Uri.parse("tg://resolve?phone=" + digits + (body.length() != 0 ? StringFormat.concat("&text=", enc) : "")), body.length() > 0);
                        break;
                    case "com.whatsapp":
                    case "com.whatsapp.w4b":
                        msgTarget = new Pair2(Uri.parse("https://api.whatsapp.com/send?phone=" + digits + (body.length() != 0 ? StringFormat.concat("&text=", enc) : "")), body.length() > 0);
                        break;
                    case "org.thoughtcrime.securesms":
                        msgTarget = new Pair2(Uri.parse("https://signal.me/#p/+".concat(digits)), Boolean.FALSE);
                        break;
                    case "com.viber.voip":
                        msgTarget = new Pair2(Uri.parse("viber://chat?number=%2B".concat(digits)), Boolean.FALSE);
                        break;
                    default:
                        break;
                }
            }

            if (msgTarget != null) {
                Uri uri = (Uri) msgTarget.first;
                boolean withText = (Boolean) msgTarget.second;
                try {
                    // setPackage keeps the link from opening in another app; if the package cannot
                    // handle it, the exception is swallowed and the launch intent is tried next.
                    context.startActivity(new Intent("android.intent.action.VIEW", uri).setPackage(pkg).addFlags(268435456));
                    return withText ? "chatText" : "chat";
                } catch (Exception e) {
                    // 标准聊天应用优先，失败后再打开应用。
                }
            }
        }

        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, which is reported as "failed".
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch == null) {
            return "failed";
        }
        context.startActivity(launch.addFlags(268435456));
        return "app";
    }

    /**
     * Turns a posted notification into stored messages and one conversation row. A notification is
     * taken only if it comes from another package, is not a group summary, and either carries the
     * style read through ba3.e or has category "msg". It also needs a non-blank title and at least
     * one non-blank message.
     */
    public final synchronized void onNotificationPosted(HubNotificationListener listener, StatusBarNotification sbn) throws IOException {
        String pkg = sbn.getPackageName();
        // ignore this app's own notifications
        if (pkg.equals("org.renlebex.android") || StringUtils2.startsWith(pkg, "org.renlebex.android.", false)) {
            return;
        }
        Notification notification = sbn.getNotification();
        if (notification == null) {
            return;
        }
        // skip group summaries
        if ((notification.flags & 512) != 0) {
            return;
        }
        // When ba3.e(notification) yields null, a "msg" notification is parsed from the plain
        // "android.title" and "android.text" extras instead.
        ba3 style = ba3.e(notification);
        if (style == null && !ObjectEquality.areEqual(notification.category, "msg")) {
            return;
        }
        Bundle extras = notification.extras;
        // Title order: style.h, then the conversation-title extra, then the plain title extra; the
        // trimmed result names the conversation.
        CharSequence title = style == null ? null : style.h;
        if (title == null) {
            title = extras.getCharSequence("android.conversationTitle");
            if (title == null) {
                title = extras.getCharSequence("android.title");
            }
        }
        String conversation = title != null ? StringUtils.trim(title.toString()).toString() : "";
        if (conversation.length() == 0) {
            return;
        }
        String shortcut = notification.getShortcutId();
        // The key is "package|shortcut id" when the notification has a shortcut, otherwise
        // "package|title", so a chat with a shortcut keeps its key when its title changes.
        String key = sbn.getPackageName() + "|" + (shortcut == null ? conversation : shortcut);
        boolean group = style != null && style.f();

        ArrayList<qq4> parsed = new ArrayList<>();
        if (style != null) {
            ArrayList messages = style.e;
            for (Object item : messages) {
                aa3 message = (aa3) item;
                CharSequence body = message.a;
                String text = body != null ? StringUtils.trim(body.toString()).toString() : "";
                if (text.length() == 0) {
                    continue;
                }
                // messages of the device user are stored without a sender
                jf3 person = message.c;
                String sender = null;
                // sender stays null, marking the message as the user's own, when there is no
                // person, when the person's d and a both equal those of style.g, or when the
                // person's a is null.
                if (person != null && (!ObjectEquality.areEqual(person.d, style.g.d) || !ObjectEquality.areEqual(person.a, style.g.a)) && person.a != null) {
                    sender = person.a.toString();
                }
                parsed.add(new qq4(sender, text, message.b));
            }
        } else {
            CharSequence body = extras.getCharSequence("android.text");
            String text = body != null ? StringUtils.trim(body.toString()).toString() : "";
            if (text.length() > 0) {
                // Without the style there is a single message, attributed to the conversation
                // title and timed with the notification's post time.
                parsed.add(new qq4(conversation, text, sbn.getPostTime()));
            }
        }
        if (parsed.isEmpty()) {
            return;
        }

        Notification.Action[] actions = notification.actions;
        int actionCount = actions != null ? actions.length : 0;
        ArrayList<NotificationReplyAction> actionList = new ArrayList<>();
        for (int i = 0; i < actionCount; i++) {
            actionList.add(NotificationActions.getAction(notification, i));
        }

        // reply action: semantic action 1, or any action taking free-form input
        NotificationReplyAction primary = null;
        search:
        for (NotificationReplyAction action : actionList) {
            // Actions are checked in order, and the first that is either semantic action 1 or has
            // a free-form remote input wins, even if a later action is semantic action 1.
            if (action.semanticAction == 1) {
                primary = action;
                break;
            }
            RemoteInputSpec[] inputs = action.remoteInputs;
            if (inputs != null) {
                for (RemoteInputSpec input : inputs) {
                    if (input.allowFreeFormInput) {
                        primary = action;
                        break search;
                    }
                }
            }
        }
        // Only a found action is stored; a notification without one leaves the earlier reply
        // action for this key in place.
        if (primary != null) {
            ReplyActions.put(key, primary);
        }

        // mark-as-read action: semantic action 2
        NotificationReplyAction markAsRead = null;
        for (NotificationReplyAction action : actionList) {
            if (action.semanticAction == 2) {
                markAsRead = action;
                break;
            }
        }
        if (markAsRead != null) {
            SecondaryActions.put(key, markAsRead);
        }

        PendingIntent contentIntent = notification.contentIntent;
        if (contentIntent != null) {
            ContentIntents.put(key, contentIntent);
        }

        // Messages and the conversation row are written in one transaction; endTransaction in
        // finally rolls everything back unless setTransactionSuccessful was reached.
        SQLiteDatabase db = this.getDatabase(listener);
        db.beginTransaction();
        int inserted = 0;
        try {
            for (qq4 r : parsed) {
                String sender = (String) r.a;
                String text = (String) r.b;
                long at = ((Number) r.c).longValue();
                ContentValues cv = new ContentValues();
                cv.put("key", key);
                cv.put("sender", sender);
                cv.put("text", text);
                cv.put("at", at);
                // mine follows from sender alone: 1 for a null sender, else 0.
                cv.put("mine", sender == null ? 1 : 0);
                // conflict mode 4 (ignore): messages already stored are skipped
                if (db.insertWithOnConflict("messages", null, cv, 4) != -1L && sender != null) {
                    // inserted counts only newly stored messages from other people, so the user's
                    // own messages and repeats of stored ones never raise unread.
                    inserted++;
                }
            }

            // Finds the message with the largest time; on equal times the earlier one in parsed
            // order is kept because the comparison is strict. parsed is not empty here, so the
            // NoSuchElementException is not thrown.
            Iterator<qq4> iterator = parsed.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            qq4 newest = iterator.next();
            if (iterator.hasNext()) {
                long newestAt = ((Number) newest.c).longValue();
                do {
                    qq4 candidate = iterator.next();
                    long candidateAt = ((Number) candidate.c).longValue();
                    if (newestAt < candidateAt) {
                        newest = candidate;
                        newestAt = candidateAt;
                    }
                } while (iterator.hasNext());
            }

            // The current unread count is read before the row is replaced, since the replace below
            // writes a whole new row.
            Cursor c = db.rawQuery("SELECT unread FROM conversations WHERE key = ?", new String[]{key});
            Integer existing;
            try {
                existing = c.moveToFirst() ? c.getInt(0) : null;
            } catch (Throwable e) {
                Closeables.closeFinally(c, e);
                throw e;
            }
            c.close();

            ContentValues cv = new ContentValues();
            cv.put("key", key);
            cv.put("package", sbn.getPackageName());
            String appName = sbn.getPackageName();
            try {
                PackageManager packageManager = listener.getPackageManager();
                // The app label falls back to the package name when the package is not found.
                appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(appName, 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
            }
            cv.put("app", appName);
            cv.put("title", conversation);
            cv.put("grp", group ? 1 : 0);
            cv.put("lastAt", (Long) newest.c);
            // Group snippets are prefixed with the newest sender, e.g. "Ann: hi"; one-to-one chats
            // and the user's own newest message show the text alone.
            String senderPrefix = group && newest.a != null ? newest.a + ": " : "";
            cv.put("snippet", senderPrefix + newest.b);
            // Example: 2 unread before and 3 newly stored messages from others give 5.
            cv.put("unread", (existing != null ? existing : 0) + inserted);
            // conflict mode 5 (replace)
            db.insertWithOnConflict("conversations", null, cv, 5);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        boolean hasOwnMessage = false;
        for (qq4 r : parsed) {
            if (r.a == null) {
                hasOwnMessage = true;
                break;
            }
        }
        // An event is sent when new incoming messages were stored, or when the batch holds one of
        // the user's own messages even if it was already stored.
        if (inserted > 0 || hasOwnMessage) {
            dispatchUpdate(MapBuilder.mapOf(new Pair2("kind", "message"), new Pair2("key", key)));
        }

        // in one-to-one chats, the newest icon of someone other than the user
        IconCompat senderAvatar = null;
        if (style != null && !group) {
            ArrayList messages = style.e;
            ArrayList<jf3> people = new ArrayList<>();
            // Messages are walked from the last index back, and those without a person are
            // skipped; the person test below is the same one that decides sender above.
            for (int idx = messages.size() - 1; idx >= 0; idx--) {
                jf3 person = ((aa3) messages.get(idx)).c;
                if (person != null) {
                    people.add(person);
                }
            }
            for (jf3 person : people) {
                if ((!ObjectEquality.areEqual(person.d, style.g.d) || !ObjectEquality.areEqual(person.a, style.g.a)) && person.b != null) {
                    senderAvatar = person.b;
                    break;
                }
            }
        }

        // The large icon falls back to the "android.largeIcon" extra, which may hold an Icon or a
        // Bitmap; any other type is ignored.
        Icon icon = notification.getLargeIcon();
        if (icon == null) {
            Object extra = notification.extras.get("android.largeIcon");
            if (extra instanceof Icon) {
                icon = (Icon) extra;
            } else if (extra instanceof Bitmap) {
                icon = Icon.createWithBitmap((Bitmap) extra);
            }
        }

        if (senderAvatar != null || icon != null) {
            // Avatar work is queued with the application context, so image rendering and file
            // writes happen after this synchronized method returns.
            avatarExecutor.execute(new AvatarCacheTask(listener.getApplicationContext(), key, sbn.getPackageName(), senderAvatar, icon, 2));
        }
    }

    /**
     * Forgets the reply and mark-as-read actions of the removed notification's conversation. For
     * the listed removal reasons it also clears the unread count and sends a "read" event; the
     * content intent stays cached. The key is rebuilt from the shortcut id, else the trimmed
     * style.h, else the conversation-title or plain title extra.
     */
    public final synchronized void onNotificationRemoved(HubNotificationListener listener, StatusBarNotification sbn, int reason) {
        Notification notification = sbn.getNotification();
        if (notification == null) {
            return;
        }
        CharSequence title = notification.extras.getCharSequence("android.conversationTitle");
        if (title == null) {
            title = notification.extras.getCharSequence("android.title");
        }
        String conversation = title != null ? StringUtils.trim(title.toString()).toString() : "";
        ba3 style = ba3.e(notification);
        String pkg = sbn.getPackageName();
        String shortcut = notification.getShortcutId();
        if (shortcut == null) {
            String styleTitle = null;
            if (style != null && style.h != null) {
                styleTitle = StringUtils.trim(style.h.toString()).toString();
            }
            if (styleTitle != null) {
                conversation = styleTitle;
            }
        } else {
            conversation = shortcut;
        }
        String key = pkg + "|" + conversation;
        ReplyActions.remove(key);
        SecondaryActions.remove(key);
        // removal by click, user dismissal, app cancellation or group summary cancellation
        if (reason == 1 || reason == 2 || reason == 8 || reason == 9 || reason == 12) {
            SQLiteDatabase db = this.getDatabase(listener);
            ContentValues row = new ContentValues();
            row.put("unread", 0);
            // The update changes nothing when no conversation has this key; the "read" event is
            // sent either way.
            db.update("conversations", row, "key = ?", new String[]{key});
            dispatchUpdate(MapBuilder.mapOf(new Pair2("kind", "read"), new Pair2("key", key)));
        }
    }

    /**
     * Sends text through a conversation's remembered reply action and, on success, stores it as
     * the user's own message and updates the conversation. Returns "ok"; "noReply" when no usable
     * action exists or it was canceled; "failed" for any other exception.
     */
    public final synchronized String sendReply(Context context, String key, String text) {
        NotificationReplyAction stored = ReplyActions.get(key);
        if (stored == null) {
            return "noReply";
        }
        RemoteInputSpec[] inputs = stored.remoteInputs;
        if (inputs == null) {
            return "noReply";
        }
        String result = "failed";
        try {
            Intent intent = new Intent();
            Bundle results = new Bundle();
            for (RemoteInputSpec input : inputs) {
                // Every remote input of the action receives the same text under its result key.
                results.putCharSequence(input.resultKey, text);
            }

            ArrayList<RemoteInput> remoteInputs = new ArrayList<>(inputs.length);
            for (RemoteInputSpec input : inputs) {
                // The RemoteInput objects are rebuilt from the stored specs because
                // addResultsToIntent takes them to place the results in the intent.
                remoteInputs.add(new RemoteInput.Builder(input.resultKey).setLabel(input.label).setAllowFreeFormInput(input.allowFreeFormInput).build());
            }
            RemoteInput.addResultsToIntent(remoteInputs.toArray(new RemoteInput[0]), intent, results);
            PendingIntent actionIntent = stored.actionIntent;
            if (actionIntent == null) {
                return "noReply";
            }

            // The database is written only after send returns, so a canceled action stores
            // nothing.
            actionIntent.send(context, 0, intent);
            SQLiteDatabase db = this.getDatabase(context);
            ContentValues row = new ContentValues();
            row.put("key", key);
            row.putNull("sender");
            row.put("text", text);
            row.put("at", System.currentTimeMillis());
            row.put("mine", 1);
            // A plain insert with no conflict mode; sender is null and mine is 1, as for the
            // user's messages read from notifications.
            db.insert("messages", null, row);
            db = this.getDatabase(context);
            row = new ContentValues();
            row.put("lastAt", System.currentTimeMillis());
            row.put("snippet", text);
            row.put("unread", 0);
            // lastAt takes its own clock reading, so it can be a millisecond later than the
            // message's at.
            db.update("conversations", row, "key = ?", new String[]{key});
            dispatchUpdate(MapBuilder.mapOf(new Pair2("kind", "message"), new Pair2("key", key)));
            result = "ok";
        } catch (PendingIntent.CanceledException e) {
            // The stored action is dropped, so later replies report "noReply" until a new
            // notification supplies one.
            ReplyActions.remove(key);
            result = "noReply";
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Stores at most one avatar PNG per call for a conversation, trying the sender icon first and
     * the large icon second. A candidate is skipped when its hash is in the "generic" preference
     * set or it looks like the app's own icon. It is also skipped when the same image is stored
     * for a differently titled conversation of the same app; then the hash joins the set and those
     * other copies are deleted. A written file replaces every older avatar of the conversation.
     */
    public final void cacheAvatar(Context context, String key, String pkg, IconCompat senderIcon, Icon largeIcon) throws IOException {
        RemoteIconSource senderSource = new RemoteIconSource(7, senderIcon, context);
        RemoteIconSource largeSource = new RemoteIconSource(8, largeIcon, context);
        GestureListener[] sources = new GestureListener[2];
        boolean write = false;
        sources[0] = senderSource;
        sources[1] = largeSource;
        // Each source yields its drawable when invoked; an exception or null result moves on to
        // the next source.
        for (GestureListener source : (List<GestureListener>) ListUtils.listOf(sources)) {
            List dupes = null;
            Bitmap bmp = null;
            try {
                bmp = drawableToBitmap((Drawable) source.invoke());
            } catch (Exception e) {
            }
            if (bmp == null) {
                continue;
            }

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            byte[] bytes = os.toByteArray();
            // The first 16 characters of the image digest go into the file name "<keyHash>-<16
            // chars>.png", so identical images get the same suffix across conversations.
            String sha = kotlin.text.StringsKt.take(sha1Hex(bytes), 16);
            File dir = new File(context.getFilesDir(), "hub_avatars");
            dir.mkdirs();
            String prefix = keyHash(key).concat("-");
            File target = new File(dir, StringFormat.concat(prefix, sha, ".png"));
            // A file with this name already holds this image for this conversation, and the loop
            // ends without trying the next source.
            if (target.exists()) {
                break;
            }

            // images known to be shared by unrelated conversations are not stored
            SharedPreferences prefs = context.getSharedPreferences("hub_avatars", 0);
            // A hash in the "generic" set leaves write false, so this source is skipped and the
            // next is tried.
            Set<String> generic = prefs.getStringSet("generic", EmptySetValue.INSTANCE);
            if (!generic.contains(sha)) {
                Long appHash;
                // The map stays locked while the app icon hash is looked up or computed, and the
                // result, null included, is cached per package.
                synchronized (iconHashes) {
                    if (iconHashes.containsKey(pkg)) {
                        appHash = iconHashes.get(pkg);
                    } else {
                        try {
                            Bitmap appIcon = drawableToBitmap(context.getPackageManager().getApplicationIcon(pkg));
                            if (appIcon != null) {
                                appHash = averageHash(appIcon);
                            } else {
                                appHash = null;
                            }
                        } catch (Exception e) {
                            appHash = null;
                        }
                        iconHashes.put(pkg, appHash);
                    }
                }

                // an image close to the app's own icon is not a contact picture
                if (appHash == null || Long.bitCount(appHash ^ averageHash(bmp)) > 6) {
                    // Reached only when there is no app icon hash or more than 6 of the 64 bits
                    // differ. Example: hashes 4 bits apart treat the image as the app icon and
                    // nothing is written; 10 bits apart go on.
                    String convHash = keyHash(key);
                    File[] files = new File(context.getFilesDir(), "hub_avatars").listFiles();
                    if (files != null) {
                        ArrayList<File> found = new ArrayList<>();
                        dupes = found;
                        for (File file : files) {
                            // Collects files holding this same image for other conversations:
                            // names ending in "-<sha>.png" whose prefix is not this conversation's
                            // hash.
                            if (file.getName().endsWith("-" + sha + ".png")) {
                                if (!StringUtils2.startsWith(file.getName(), convHash.concat("-"), false)) {
                                    found.add(file);
                                }
                            }
                        }
                    }
                    if (dupes == null) {
                        dupes = EmptyList.INSTANCE;
                    }

                    if (!dupes.isEmpty()) {
                        // the same image is stored for other conversations of this app
                        HashMap<String, String> titles = new HashMap<>();
                        // Titles of this package's conversations, trimmed and lowercased with the
                        // root locale, keyed by keyHash so they can be matched to file-name
                        // prefixes.
                        Cursor c = this.getDatabase(context).rawQuery("SELECT key, title FROM conversations WHERE package = ?", new String[]{pkg});
                        try {
                            while (c.moveToNext()) {
                                String hash = keyHash(c.getString(0));
                                String title = StringUtils.trim(c.getString(1)).toString().toLowerCase(Locale.ROOT);
                                titles.put(hash, title);
                            }
                        } catch (Throwable e) {
                            Closeables.closeFinally(c, e);
                            throw e;
                        }
                        c.close();

                        String ownTitle = titles.get(convHash);
                        ArrayList<File> conflicting = new ArrayList<>();
                        for (Object item : dupes) {
                            File file = (File) item;
                            String otherTitle = titles.get(StringUtils.substringBefore(file.getName(), '-'));
                            // A copy conflicts only when its conversation is still stored under a
                            // different title; files of deleted conversations, or of titles equal
                            // after trimming and lowercasing, do not. Example: "Ann" and " ann "
                            // share an image freely, "Ann" and "Bob" do not.
                            if (otherTitle != null && !otherTitle.equals(ownTitle)) {
                                conflicting.add(file);
                            }
                        }

                        if (!conflicting.isEmpty()) {
                            // shared by differently named conversations: a placeholder image
                            SharedPreferences.Editor editor = prefs.edit();
                            // The set is read again and copied into a new LinkedHashSet before the
                            // hash is added, because the set returned by getStringSet must not be
                            // modified.
                            Set<String> current = prefs.getStringSet("generic", EmptySetValue.INSTANCE);
                            LinkedHashSet<String> updated = new LinkedHashSet<>(MapBuilder.mapCapacity(current.size() + 1));
                            updated.addAll(current);
                            updated.add(sha);
                            editor.putStringSet("generic", updated).apply();
                            for (File file : conflicting) {
                                file.delete();
                            }
                            // The event carries no key, since files of other conversations were
                            // removed.
                            Map<String, String> event = Collections.singletonMap("kind", "avatar");
                            dispatchUpdate(event);
                            write = false;
                        } else {
                            write = true;
                        }
                    } else {
                        write = true;
                    }
                }
            }

            if (write) {
                // The bytes go to a ".part" file first and are then renamed, so a reader listing
                // ".png" files never sees a half-written avatar; if the rename fails, the
                // temporary file is deleted and nothing else changes.
                File tmp = new File(dir, StringFormat.concat(prefix, sha, ".part"));
                kotlin.io.FilesKt.writeBytes(tmp, bytes);
                if (!tmp.renameTo(target)) {
                    tmp.delete();
                    return;
                }

                // drop older avatars of this conversation
                File[] files = dir.listFiles();
                if (files != null) {
                    ArrayList<File> stale = new ArrayList<>();
                    for (File file : files) {
                        // Older avatars share the prefix but not the new name; with them gone, the
                        // conversation keeps a single PNG.
                        if (StringUtils2.startsWith(file.getName(), prefix, false) && !ObjectEquality.areEqual(file.getName(), target.getName())) {
                            stale.add(file);
                        }
                    }
                    for (File file : stale) {
                        file.delete();
                    }
                }

                dispatchUpdate(MapBuilder.mapOf(new Pair2("kind", "avatar"), new Pair2("key", key)));
                // Returning here means the large icon is not tried once the sender icon was
                // written.
                return;
            }
            write = false;
        }
    }

    /**
     * Returns the stored title only for an existing one-to-one conversation (grp = 0); a missing
     * row or a group chat gives null.
     */
    public final String findTitle(Context context, String key) throws IOException {
        Cursor c = this.getDatabase(context).rawQuery("SELECT title, grp FROM conversations WHERE key = ?", new String[]{key});

        String title;
        try {
            title = c.moveToFirst() && c.getInt(1) == 0 ? c.getString(0) : null;
        } catch (Throwable e) {
            Closeables.closeFinally(c, e);
            throw e;
        }
        c.close();
        return title;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At a call site such as throw sneakyThrow(e), T is inferred as RuntimeException, so the
        // unchecked cast lets a checked exception pass. The RuntimeException return type exists
        // only so callers can write throw; the method never returns.
        throw (T) thrown;
    }
}
