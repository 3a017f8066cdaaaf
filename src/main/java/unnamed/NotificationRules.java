/*
 * Applies user-defined rules to notifications posted by other apps. Rules are parsed once from a
 * JSON string in the "notifman" shared preferences. Each incoming notification is matched against
 * them by package, title keywords and title-plus-text keywords, and each distinct action then runs
 * once using the first matching rule. Actions speak the message, cancel it behind a stored undo
 * entry, repost it as an alert with the rule's sound, snooze it until an hour or across a cooldown
 * window, or schedule delayed reminder and auto-reply tasks on a main-thread handler. All shared
 * state is held in static fields: the rule list, cooldown times, pending timers and replies, undo
 * entries, an incrementing id counter and a capped history.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.renlebex.android.NotificationRulesListener;

public abstract class NotificationRules {

    /**
     * Every delayed task this class schedules (reminders, auto-replies, undo cleanup) is posted
     * here, so each one runs on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced as a whole by loadRules. It starts as the shared empty list, so the isEmpty check
     * in applyRules simply skips matching until rules exist.
     */
    public static volatile List rules = EmptyList.INSTANCE;
    /**
     * Set before parsing, so later loadRules calls return early even when parsing produced no
     * rules. The stored rules are therefore read only once.
     */
    public static boolean rulesLoaded = false;

    /**
     * Maps a "package|title" key to the epoch milliseconds at which that key's current cooldown
     * window began.
     */
    public static final HashMap cooldownTimes = new HashMap();
    /**
     * Keyed by StatusBarNotification key; while a key is present, applyRules schedules no second
     * reminder for that notification.
     */
    public static final HashMap remindTimers = new HashMap();
    /**
     * Keyed by StatusBarNotification key; holds the auto-reply task waiting on the handler, and
     * its presence blocks scheduling a duplicate.
     */
    public static final HashMap pendingReplies = new HashMap();

    // Undo entries: key — stored Notification, oldest first
    public static final LinkedHashMap undoNotifications = new LinkedHashMap();

    /**
     * Post-incremented on every use, both for notification ids and for PendingIntent request
     * codes, so each use gets a new value.
     */
    public static int notificationIds = 48000;

    // Most recent rule actions, capped at 100 entries
    public static final HistoryDeque history = new HistoryDeque();
    /**
     * Counts only the customAlert, remindMe and unsilence actions; other actions are recorded in
     * history without touching this counter.
     */
    public static volatile int actionCount = 0;

    /**
     * Channels exist only from API 26, so older versions do nothing here. The null checks create
     * each channel just once and leave an existing channel's settings as they are.
     */
    public static void ensureChannels(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (NotificationChannels2.getNotifmanRemindersChannel(manager) == null) {
                NotificationChannels.doNothing();
                manager.createNotificationChannel(NotificationChannels2.createNotifmanRemindersChannel());
            }
            if (NotificationChannels2.getAlertsChannel(manager) == null) {
                NotificationChannels.doNothing();
                NotificationChannel ch = NotificationChannels2.createAlertsChannel();
                NotificationChannels.doNothing();
                manager.createNotificationChannel(ch);
            }
        }
    }

    /**
     * Callers may invoke this repeatedly; only the first call reads preferences. A missing "rules"
     * string yields the shared empty list through parseRules.
     */
    public static void loadRules(Context context) {
        if (rulesLoaded) return;
        rulesLoaded = true;
        SharedPreferences prefs = context.getSharedPreferences("notifman", Context.MODE_PRIVATE);
        rules = parseRules(prefs.getString("rules", null));
    }

    /**
     * Stores one history entry for a rule action. The app label is resolved through
     * PackageManager, and the raw package name is kept if that lookup throws.
     */
    public static void recordHistory(Context context, String packageName, String action, String sender, String text, boolean canUndo) {
        String appName = packageName;
        try {
            PackageManager pm = context.getPackageManager();
            appName = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception ignored) {}

        String undoKey = "";
        // The undo map keeps insertion order, so walking to its last key finds the newest entry.
        // For a dismiss, that is the entry showUndoNotification has just stored.
        if (canUndo) {
            // Key of the most recently stored undo entry
            Object lastKey = null;
            Iterator it = undoNotifications.keySet().iterator();
            while (it.hasNext()) {
                lastKey = it.next();
            }
            if (lastKey != null) undoKey = (String) lastKey;
        }

        // canUndo is true only when the caller asked for it and at least one undo entry exists;
        // otherwise undoKey stays the empty string.
        Map map = MapBuilder.mapOf(
            new Pair2("package", packageName),
            new Pair2("app", appName),
            new Pair2("title", sender),
            new Pair2("text", text),
            new Pair2("action", action),
            new Pair2("at", System.currentTimeMillis()),
            new Pair2("canUndo", canUndo && !undoNotifications.isEmpty()),
            new Pair2("undoKey", undoKey)
        );

        history.addLast(map);

        // Drops the oldest entries from the front until at most 100 remain; one call adds one
        // entry, so normally at most one is removed.
        while (history.size > 100) {
            history.removeFirst();
        }
    }

    // ── Rule application ──────────────────────────────────────────────────

    public static void applyRules(NotificationRulesListener context, StatusBarNotification sbn) {
        // Matches one posted notification against the enabled rules and runs each triggered
        // action, in the order each action first appears in the rule list.
        Context ctx = context.getApplicationContext();
        // Notifications from this app itself are skipped, so its own alerts and reminders are
        // never run through the rules again.
        if (!ObjectEquality.areEqual(sbn.getPackageName(), ctx.getPackageName())) {
            Notification notif = sbn.getNotification();
            // Group summary notifications are ignored; only the individual notifications in a
            // group are matched.
            if (notif != null && (notif.flags & Notification.FLAG_GROUP_SUMMARY) == 0) {
                if (!rulesLoaded) loadRules(ctx);
                if (!rules.isEmpty()) {
                    Bundle extras = notif.extras;
                    // The conversation title is preferred over the plain title, and the big text
                    // over the short text. Both are trimmed, and a missing value becomes the empty
                    // string.
                    CharSequence rawTitle = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
                    if (rawTitle == null) rawTitle = extras.getCharSequence(Notification.EXTRA_TITLE);
                    String title = (rawTitle != null ? StringUtils.trim(rawTitle.toString()).toString() : null);
                    if (title == null) title = "";
                    CharSequence rawText = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
                    if (rawText == null) rawText = extras.getCharSequence(Notification.EXTRA_TEXT);
                    String text = rawText != null ? StringUtils.trim(rawText.toString()).toString() : "";

                    // A notification with neither a title nor text matches no rule and triggers
                    // nothing.
                    if (title.length() == 0 && text.length() == 0) return;

                    // Keyed by action name. putIfAbsent keeps the first matching rule for each
                    // action, so if two rules both say "remindMe", only the earlier rule's
                    // settings are used.
                    LinkedHashMap actionsTriggered = new LinkedHashMap();
                    for (Object ruleObject : rules) {
                        ReplyPayload rule = (ReplyPayload) ruleObject;
                        if (!rule.enabled) continue;

                        String pkg = sbn.getPackageName();
                        pkg.getClass();
                        List packageFilter = rule.packages;
                        // An empty package list matches every package; otherwise the posting
                        // package must appear in it exactly.
                        if (!(packageFilter.isEmpty() || packageFilter.contains(pkg))) continue;

                        String titleLower = title.toLowerCase(Locale.ROOT);
                        titleLower.getClass();
                        List titleKeywords = rule.senders;
                        // An empty sender list matches any title. Otherwise one lowercased sender
                        // keyword must occur as a substring of the lowercased title.
                        boolean matchesTitle = titleKeywords.isEmpty();
                        for (Object kw : titleKeywords) {
                            String keyword = ((String) kw).toLowerCase(Locale.ROOT);
                            keyword.getClass();
                            if (StringUtils.contains(titleLower, keyword, false)) {
                                matchesTitle = true;
                                break;
                            }
                        }
                        if (!matchesTitle) continue;

                        // Text keywords are searched in title, newline and text together. A title
                        // "Alice" with keyword "alice" therefore passes the text test even when
                        // the body lacks the word.
                        String textLower = StringFormat.concat(title, "\n", text).toLowerCase(Locale.ROOT);
                        textLower.getClass();
                        List textKeywords = rule.keywords;
                        boolean matchesText = textKeywords.isEmpty();
                        for (Object kw : textKeywords) {
                            String keyword = ((String) kw).toLowerCase(Locale.ROOT);
                            keyword.getClass();
                            if (StringUtils.contains(textLower, keyword, false)) {
                                matchesText = true;
                                break;
                            }
                        }
                        if (!matchesText) continue;

                        actionsTriggered.putIfAbsent(rule.action, (Object) rule);
                    }
                    if (!actionsTriggered.isEmpty()) {
                        // Cooldown key: package and title
                        String cooldownKey;
                        {
                            // The same package-and-title key drives both the cooldown window and
                            // the auto-reply task, so notifications with equal titles from one app
                            // share it.
                            cooldownKey = StringFormat.concat(sbn.getPackageName(), "|", title);
                        }

                        for (Object actionObj : actionsTriggered.entrySet()) {
                            Map.Entry entry = (Map.Entry) actionObj;
                            String actionName = (String) entry.getKey();
                            ReplyPayload firstRule = (ReplyPayload) entry.getValue();
                            // An exception in one action skips its history entry and moves on to
                            // the next action; the actions already run are not undone.
                            try {
                                switch (actionName) {
                                    case "speak":
                                        {
                                            String speech = title + ". " + text;
                                            TextToSpeechHelper.INSTANCE.speak(ctx, speech);
                                            break;
                                        }
                                    case "dismiss":
                                        // The notification is cancelled and kept as an undo entry,
                                        // which makes this the only action whose history entry can
                                        // be undone.
                                        showUndoNotification(context, sbn, ctx, title, text);
                                        break;
                                    case "unsilence":
                                    case "customAlert":
                                        // Both names use the same handling: a repost on a channel
                                        // that honours the rule's sound, vibration and priority,
                                        // after which the original is cancelled.
                                        postAlertWithSound(context, sbn, ctx, firstRule, title, text);
                                        break;
                                    case "batch":
                                        // Snooze until the rule's hour, today or tomorrow
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            // With batchAtHour 18, a notification at 20:15 targets
                                            // 18:00 tomorrow and is snoozed about 21h45m. The same
                                            // rule at 09:30 snoozes it about 8h30m.
                                            Calendar nowCal = Calendar.getInstance();
                                            Calendar targetCal = Calendar.getInstance();
                                            targetCal.set(Calendar.HOUR_OF_DAY, firstRule.batchAtHour);
                                            targetCal.set(Calendar.MINUTE, 0);
                                            targetCal.set(Calendar.SECOND, 0);
                                            if (targetCal.before(nowCal)) {
                                                targetCal.add(Calendar.DAY_OF_YEAR, 1);
                                            }
                                            long delayMs = (targetCal.getTimeInMillis() - nowCal.getTimeInMillis());
                                            // The snooze is issued only for a positive delay;
                                            // below API 26 the batch action does nothing.
                                            if (delayMs > 0) {
                                                context.snoozeNotification(sbn.getKey(), delayMs);
                                            }
                                        }
                                        break;
                                    case "autoReply":
                                        scheduleAutoReply(context, sbn, firstRule, cooldownKey);
                                        break;
                                    case "remindMe":
                                        String reminderKey = sbn.getKey();
                                        // Only one reminder exists per notification key. The
                                        // repeat interval has a floor of 10 seconds, so 5 becomes
                                        // 10 s and the default 120 stays 120 s.
                                        if (!remindTimers.containsKey(reminderKey)) {
                                            int alertId = notificationIds++;
                                            int seconds = firstRule.repeatEverySeconds;
                                            long delayMs = (long) (seconds < 10 ? 10 : seconds) * 1000L;
                                            RemindMeTask task = new RemindMeTask(reminderKey, ctx, alertId, title, text, sbn, delayMs);
                                            remindTimers.put(reminderKey, task);
                                            // The task is stored in remindTimers before posting,
                                            // so a repeat post of the same notification finds the
                                            // key and schedules nothing new.
                                            handler.postDelayed(task, delayMs);
                                        }
                                        break;
                                    case "cooldown":
                                        long now = System.currentTimeMillis();
                                        HashMap timesMap = cooldownTimes;
                                        Long lastTime = (Long) timesMap.get(cooldownKey);
                                        int windowSeconds = firstRule.withinSeconds;
                                        long windowMs = (long) windowSeconds * 1000L;
                                        // With withinSeconds 60, a first notification at time t
                                        // records t. A second one at t+20s is snoozed for the
                                        // remaining 40 s. After t+60s, a new start time is
                                        // recorded.
                                        if (lastTime != null && (long) (now - lastTime) < windowMs) {
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                long remaining = windowMs - (long) (now - (long) lastTime);
                                                // Snoozes do not move the window start, so repeats
                                                // keep being snoozed only until the first window
                                                // ends. Below API 26 they pass through unchanged.
                                                context.snoozeNotification(sbn.getKey(), remaining);
                                            }
                                        } else {
                                            timesMap.put(cooldownKey, now);
                                        }
                                        break;
                                    // An action name not handled above does nothing, but it still
                                    // falls through to the history entry below.
                                    default:
                                        break;
                                }
                            } catch (Exception ignored) {
                                continue;
                            }
                            try {
                                if (actionName.equals("customAlert") || actionName.equals("remindMe")
                                        || actionName.equals("unsilence")) {
                                    actionCount++;
                                }
                                String packName = sbn.getPackageName();
                                packName.getClass();
                                // History receives the rule's action label, and canUndo is
                                // requested only for the dismiss action.
                                recordHistory(ctx, packName, firstRule.actionLabel(), title, text, actionName.equals("dismiss"));
                            } catch (Exception ignored) {}
                        }
                    }
                }
            }
        }
    }

    /** Builds an undo notification, stores it, and cancels the original. */
    public static void showUndoNotification(NotificationRulesListener context, StatusBarNotification sbn, Context ctx, String senderName, String messageText) {
        // Each call takes a new id for the undo key, so undo entries never replace one another in
        // the map.
        String notifKey = StringFormat.withPrefix(notificationIds++, "u");
        ensureChannels(ctx);

        // Tap to open the originating app
        PendingIntent contentIntent = null;
        Intent launchIntent = ctx.getPackageManager().getLaunchIntentForPackage(sbn.getPackageName());
        if (launchIntent != null) {
            // The request code is a separate fresh id, so each undo entry gets its own
            // PendingIntent instead of updating an earlier one.
            contentIntent = PendingIntent.getActivity(
                ctx, notificationIds++, launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        CallNotificationBuilder builder = new CallNotificationBuilder(ctx, "notifman_alerts");
        builder.notification.icon = android.R.drawable.ic_dialog_info;
        // With no sender text, the entry's title falls back to the app label, or to the package
        // name if the lookup fails.
        if (senderName.length() == 0) {
            String appPkg = sbn.getPackageName();
            appPkg.getClass();
            try {
                PackageManager pm2 = ctx.getPackageManager();
                appPkg = pm2.getApplicationLabel(pm2.getApplicationInfo(appPkg, 0)).toString();
            } catch (Exception ignored) {}
            senderName = appPkg;
        }
        builder.contentTitle = CallNotificationBuilder.limitCharSequenceLength(senderName);
        builder.contentText = CallNotificationBuilder.limitCharSequenceLength(messageText);
        ExpandedTextStyle bigText = new ExpandedTextStyle(0);
        bigText.bigText = CallNotificationBuilder.limitCharSequenceLength(messageText);
        builder.setStyle(bigText);

        builder.setFlag(16, true);

        if (contentIntent != null) {
            builder.contentIntent = contentIntent;
        }

        Notification notification = builder.build();
        notification.getClass();

        LinkedHashMap undoList = undoNotifications;
        // The notification is only built and stored under its key here, not posted. After adding,
        // the map is cut back to its 10 newest entries.
        undoList.put(notifKey, notification);

        // Keep only the 10 most recent undo entries; remove the oldest.
        while (undoList.size() > 10) {
            Set keys = undoList.keySet();
            keys.getClass();
            // Insertion order makes the first key the oldest, so with 11 entries the one stored
            // earliest is removed.
            undoList.remove(CollectionUtils.first(keys));
        }

        // Post the cleanup task after 30 seconds
        UndoDismissTask dismissTask = new UndoDismissTask(notifKey, 1);
        // A cleanup task for this key is posted to run after 30 000 ms.
        handler.postDelayed(dismissTask, 30000L);

        // The original is cancelled only after its undo entry has been stored.
        context.cancelNotification(sbn.getKey());
    }

    /** Post an alert notification with the rule's sound and priority settings. */
    public static void postAlertWithSound(NotificationRulesListener context, StatusBarNotification sbn, Context ctx, ReplyPayload rule, String senderName, String text) {
        // The id comes from the shared counter, so successive alerts never replace one another.
        int notifId = notificationIds++;
        String channelId = "notifman_alerts";

        if (Build.VERSION.SDK_INT >= 26) {
            ensureChannels(ctx);

            // Use an alert channel of its own for the rule's sound and vibration, since an
            // existing channel keeps its first settings
            if (rule.sound.length() > 0) {
                NotificationManager manager = ctx.getSystemService(NotificationManager.class);
                NotificationChannels.doNothing();
                NotificationChannel base = NotificationChannels2.createAlertsChannel();
                NotificationChannels.doNothing();
                channelId = "notifman_alerts_" + Integer.toHexString((rule.sound + "|" + rule.vibrate).hashCode());
                // The new channel copies the name, importance and description of the base alerts
                // channel and changes only the sound and the vibration.
                NotificationChannel ch = new NotificationChannel(channelId, base.getName(), base.getImportance());
                ch.setDescription(base.getDescription());
                Uri soundUri = Uri.parse(rule.sound);
                AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                ch.setSound(soundUri, attrs);
                ch.enableVibration(rule.vibrate);
                manager.createNotificationChannel(ch);
            }
        }

        // An empty sender is shown as the title "Notification"; the original is cancelled after
        // the alert is posted.
        String title = senderName.length() == 0 ? "Notification" : senderName;
        String packName = sbn.getPackageName();
        packName.getClass();
        postAlert(ctx, channelId, notifId, title, text, packName, rule.highPriority, rule.vibrate);
        context.cancelNotification(sbn.getKey());
    }

    /** Post an alert notification to the given channel. */
    public static void postAlert(Context ctx, String channelId, int notifId, String senderName, String messageText, String originalPackage, boolean highPriority, boolean vibrate) {
        // Builds and posts one alert whose tap opens the originating app when that app has a
        // launch intent.
        ensureChannels(ctx);

        // Tap to open the originating app
        PendingIntent contentIntent = null;
        Intent launchIntent = ctx.getPackageManager().getLaunchIntentForPackage(originalPackage);
        if (launchIntent != null) {
            // notifId doubles as the request code, so each alert keeps its own PendingIntent.
            contentIntent = PendingIntent.getActivity(
                ctx, notifId, launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        CallNotificationBuilder builder = new CallNotificationBuilder(ctx, channelId);
        builder.notification.icon = android.R.drawable.ic_dialog_info;
        builder.contentTitle = CallNotificationBuilder.limitCharSequenceLength(senderName);
        builder.contentText = CallNotificationBuilder.limitCharSequenceLength(messageText);
        ExpandedTextStyle bigText = new ExpandedTextStyle(0);
        bigText.bigText = CallNotificationBuilder.limitCharSequenceLength(messageText);
        builder.setStyle(bigText);

        builder.setFlag(16, true);
        // Priority is 1 for high-priority rules and 0 otherwise.
        builder.priority = (highPriority ? 1 : 0);

        if (contentIntent != null) {
            builder.contentIntent = contentIntent;
        }

        if (!vibrate) {
            Notification nb = builder.notification;
            // With vibration off, the notification gets a vibration pattern holding a single zero
            // entry.
            nb.vibrate = new long[]{0L};
        }

        Notification notification = builder.build();
        NotificationManager manager = ctx.getSystemService(NotificationManager.class);
        manager.notify(notifId, notification);
    }

    /**
     * Schedules one delayed auto-reply per notification. It returns early for blank reply text,
     * for a reply already pending under the same key, or when no suitable action exists.
     */
    public static void scheduleAutoReply(NotificationRulesListener context, StatusBarNotification sbn, ReplyPayload rule, String loopKey) {
        if (StringUtils.isBlank(rule.replyText)) return;
        String notifKey = sbn.getKey();
        if (pendingReplies.containsKey(notifKey)) return;

        Notification notif = sbn.getNotification();
        if (notif == null) return;

        Notification.Action[] actions = notif.actions;
        int count = actions != null ? actions.length : 0;
        IntProgressionRange indices = MathUtils.range(0, count);
        ArrayList actionList = new ArrayList();
        // Every action of the notification is wrapped in turn, so the list holds the actions in
        // their original order.
        for (Object idxObj : indices) {
            int idx = ((Number) idxObj).intValue();
            NotificationReplyAction wrapped = NotificationActions.getAction(notif, idx);
            actionList.add(wrapped);
        }

        // First action that is a reply action or accepts free-form input
        Object inlineReplyAction = null;
        int actionSize = actionList.size();
        // The first action that matches wins. Within each action, its semantic action is checked
        // first, then its remote inputs for one that allows free-form input.
        for (int i = 0; i < actionSize; i++) {
            NotificationReplyAction ra = (NotificationReplyAction) actionList.get(i);
            if (ra.semanticAction == 1) {
                inlineReplyAction = ra;
                break;
            }
            RemoteInputSpec[] remoteInputs = ra.remoteInputs;
            if (remoteInputs != null) {
                boolean hasEditable = false;
                for (RemoteInputSpec ri : remoteInputs) {
                    if (ri.allowFreeFormInput) {
                        hasEditable = true;
                        break;
                    }
                }
                if (hasEditable) {
                    inlineReplyAction = ra;
                    break;
                }
            }
        }

        NotificationReplyAction replyAction = (NotificationReplyAction) inlineReplyAction;
        if (replyAction == null) return;

        // The task is stored before it is posted, so a repeat post of the notification during the
        // delay is rejected at the pendingReplies check.
        RunnableTask task = new RunnableTask(notifKey, replyAction, rule, context, sbn, loopKey);
        pendingReplies.put(notifKey, task);
        int delaySeconds = rule.replyAfterSeconds;
        // The delay has a floor of 5 seconds, so 2 becomes 5 s. The parsed default of 300 waits
        // five minutes.
        long delayMs = (long) (delaySeconds < 5 ? 5 : delaySeconds) * 1000L;
        handler.postDelayed(task, delayMs);
    }

    // ── JSON helpers ──────────────────────────────────────────────────────
    public static List parseRules(String rawJson) {
        // Null or empty input returns EmptyList.INSTANCE, the same value as an unset preference.
        if (rawJson == null || rawJson.length() == 0) return EmptyList.INSTANCE;
        // Any exception while parsing discards the whole array and returns the empty list, not
        // just the faulty entry.
        try {
            JSONArray arr = new JSONArray(rawJson);
            IntProgressionRange indices = MathUtils.range(0, arr.length());
            ArrayList list = new ArrayList();
            for (Object idxObj : indices) {
                int i = ((Number) idxObj).intValue();
                // Entries that are not objects, or that have an empty action, are skipped silently
                // and the rest are kept.
                JSONObject o = arr.optJSONObject(i);
                ReplyPayload rule = null;
                if (o != null) {
                    String action = o.optString("action");
                    action.getClass();
                    if (action.length() != 0) {
                        JSONObject matchObj = o.optJSONObject("match");
                        // A missing match object gives empty package, keyword and sender lists, so
                        // such a rule matches every notification.
                        JSONObject match = matchObj != null ? matchObj : new JSONObject();
                        // Defaults: enabled true, withinSeconds 60, repeatEverySeconds 120,
                        // replyAfterSeconds 300, vibrate true, highPriority false. batchAtHour
                        // defaults to 18 and is clamped to 0–23, so 25 becomes 23 and -1 becomes
                        // 0.
                        rule = new ReplyPayload(
                            o.optBoolean("enabled", true),
                            action,
                            parseStringList(match.optJSONArray("packages")),
                            parseStringList(match.optJSONArray("keywords")),
                            parseStringList(match.optJSONArray("senders")),
                            (int) o.optInt("withinSeconds", 60),
                            (int) o.optInt("repeatEverySeconds", 120),
                            (int) o.optInt("replyAfterSeconds", 300),
                            Objects.requireNonNull(o.optString("replyText")),
                            MathUtils.clamp((int) o.optInt("batchAtHour", 18), 0, 23),
                            Objects.requireNonNull(o.optString("sound")),
                            o.optBoolean("vibrate", true),
                            o.optBoolean("highPriority", false)
                        );
                    }
                }
                if (rule != null) list.add(rule);
            }
            return list;
        } catch (Exception ignored) {
            return EmptyList.INSTANCE;
        }
    }

    public static List parseStringList(JSONArray array) {
        // A missing array gives EmptyList.INSTANCE.
        if (array == null) return EmptyList.INSTANCE;
        // Each element is trimmed, and elements that are blank after trimming are dropped, so [" a
        // ", "  "] yields ["a"].
        ArrayList list = new ArrayList(array.length());
        int count = array.length();
        for (int i = 0; i < count; ++i) {
            String str = array.optString(i);
            str.getClass();
            String trimmed = StringUtils.trim(str).toString();
            if (trimmed.length() > 0) list.add(trimmed);
        }
        return list;
    }
}
