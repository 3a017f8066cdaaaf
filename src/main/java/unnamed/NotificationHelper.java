/*
 * Posts a single ringing call notification under the fixed id 7311, so a new call replaces the
 * previous one and a cancel removes whatever is showing. showIncomingCall picks a channel from the
 * ringtone, picks a caller name from saved link names and records the id in currentCallId.
 * cancelIncomingCall and onCallAction fill lastPushedCallIds through rememberCallId, and
 * showIncomingCall reads that map so that a call handled in the last two minutes stays silent.
 * onCallAction clears the notification and posts the outcome to callbackHandler on the main
 * thread.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.renlebex.android.MainActivity;
import org.renlebex.android.TrulyCallActionReceiver;

/**
 * Shows and cancels the incoming-call notification, forwards answer/decline actions and keeps
 * short-lived histories of handled call ids and recent chat messages.
 */
public abstract class NotificationHelper {

    /** Receives the answer/decline actions, dispatched on the main thread. */
    public static EventListener callbackHandler;
    public static CallBridge callBridge;
    public static WeakReference contextReference;
    /** Id of the call whose notification is currently showing. */
    public static String currentCallId;
    public static Pair2 pendingEntry;
    public static boolean initialized;
    /**
     * Bound to the main Looper, so tasks posted from any thread, such as onCallAction's, run on
     * the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Request codes of push-message PendingIntents: each takes the next value, so none replaces another. */
    public static final java.util.concurrent.atomic.AtomicInteger requestCodes = new java.util.concurrent.atomic.AtomicInteger((int) android.os.SystemClock.elapsedRealtime());

    /**
     * Whether resource id can serve as a notification icon: it must exist, and on API 26 an
     * adaptive icon is refused (it crashes the system UI there).
     */
    public static boolean isValidIcon(android.content.res.Resources resources, int resId) {
        // Outside API 26 no lookup is done and every id passes.
        if (Build.VERSION.SDK_INT != 26) {
            return true;
        }
        try {
            if (resources.getDrawable(resId, null) instanceof android.graphics.drawable.AdaptiveIconDrawable) {
                android.util.Log.e("FirebaseMessaging", "Adaptive icons cannot be used in notifications. Ignoring icon id: " + resId);
                return false;
            }
            return true;
        } catch (android.content.res.Resources.NotFoundException e) {
            android.util.Log.e("FirebaseMessaging", "Couldn't find resource " + resId + ", treating it as an invalid icon");
            return false;
        }
    }

    // Last 40 chat messages, oldest first.
    public static final DequeList recentMessages = new DequeList();

    // Call ids handled within the last two minutes (at most 50), mapped to the time they were handled.
    public static final LinkedHashMap lastPushedCallIds = new LinkedHashMap<>();

    public static void setAudioSessionEnabled(boolean enabled) {
        // The method is looked up by reflection, so if the plugin lacks it or the call fails, the
        // Throwable is swallowed and nothing changes.
        try {
            // The plugin manages the audio session only while it is not enabled here.
            AudioSwitchManager.class.getMethod("setAudioSessionManagementEnabled", boolean.class)
                    .invoke(null, !enabled);
        } catch (Throwable ignored) {}
    }

    // Creates a ringing channel with the given sound and a vibration pattern, unless it already exists.
    public static void createRingtoneChannel(NotificationManager manager, String id, Uri sound, String name) {
        // Returns early below API 26, where channels do not exist, and also when the id is already
        // registered, because a channel's sound and vibration cannot change once it is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || manager.getNotificationChannel(id) != null) {
            return;
        }
        NotificationChannels.doNothing();
        NotificationChannel channel = ChannelFactory.createChannel(id, name);
        ChannelBuilder.applyDefaults(channel);
        // A null sound, as passed for the silent channel, makes the channel play no sound.
        channel.setSound(sound, new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
        ChannelExtras.configureAlerts(channel);
        // The pattern alternates delay and vibration in milliseconds: start at once, vibrate 800,
        // pause 600, vibrate 800, pause 600.
        channel.setVibrationPattern(new long[]{0L, 800L, 600L, 800L, 600L});
        ChannelExtras.configureVisibility(channel);
        manager.createNotificationChannel(channel);
    }

    public static void createDefaultRingtoneChannel(NotificationManager manager) {
        createRingtoneChannel(manager, "truly_calls_ringing", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), "Truly calls");
    }

    public static Intent buildCallIntent(Context context, String action, String callId) {
        // NEW_TASK lets a non-activity context start the activity, and SINGLE_TOP hands the intent
        // to MainActivity when it is already on top instead of stacking a new copy.
        return new Intent(context, MainActivity.class).setAction(action).putExtra("trulyCallId", callId).putExtra("inCall", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    // Records a chat message from the call's arguments; ignored when body, sender or time is missing.
    public static void recordMessage(MethodCall call) {
        // Each argument is cast directly, so an argument of another type throws ClassCastException
        // instead of being skipped.
        String body = (String) call.argument("body");
        if (body != null) {
            Number fromUserId = (Number) call.argument("fromUserId");
            if (fromUserId != null) {
                // intValue narrows the number, so an id beyond int range wraps.
                int userId = fromUserId.intValue();
                Number sentAt = (Number) call.argument("sentAt");
                if (sentAt != null) {
                    long sentAtMillis = sentAt.longValue();
                    String name = (String) call.argument("name");
                    // A missing name is stored as an empty string instead of dropping the message.
                    addRecentMessage(userId, name == null ? "" : name, body, sentAtMillis);
                }
            }
        }
    }

    public static void addRecentMessage(int fromUserId, String name, String body, long sentAt) {
        Pair2[] entries = new Pair2[4];
        entries[0] = new Pair2("fromUserId", fromUserId);
        entries[1] = new Pair2("name", name);
        entries[2] = new Pair2("body", body);
        entries[3] = new Pair2("sentAt", sentAt);
        Map message = MapBuilder.mapOf(entries);
        DequeList messages = recentMessages;
        messages.addLast(message);
        // The list is trimmed from the front after adding, so a 41st message evicts the oldest and
        // the size stays at 40.
        while (messages.size > 40) {
            messages.removeFirst();
        }
    }

    public static void rememberCallId(String callId) {
        long now = System.currentTimeMillis();
        LinkedHashMap callIds = lastPushedCallIds;
        Iterator iterator = callIds.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Every entry older than 120 000 ms expires before the insert; an entry exactly 120
            // 000 ms old survives this pass.
            if (now - ((Number) entry.getValue()).longValue() > 120000L) {
                iterator.remove();
            }
        }
        // Putting an id that is already present updates its time but keeps its original place in
        // the map's insertion order.
        callIds.put(callId, now);
        // With 51 entries after the put, one pass removes one key and leaves 50.
        while (callIds.size() > 50) {
            callIds.remove(CollectionUtils.first(callIds.keySet()));
        }
    }

    /**
     * Posts the ringing notification for a call, unless the call id is empty or was handled within the
     * last two minutes. A ringtone of null, empty or "default" uses the default ringtone, "none" a silent
     * channel, anything else a channel for that ringtone URI.
     */
    public static void showIncomingCall(Context context, String callId, String title, boolean isVideo, String ringtone) {
        // An empty id is ignored, and a null id throws NullPointerException here.
        if (callId.length() != 0) {
            Long handledAt = (Long) lastPushedCallIds.get(callId);
            // The call rings when its id was never handled or was handled 120 000 ms ago or more,
            // timed by the wall clock that rememberCallId stored.
            if (handledAt == null || System.currentTimeMillis() - handledAt >= 120000L) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                if (manager != null) {
                    String channelId = "truly_calls_ringing";
                    // Null, empty and "default" fall through to the default channel; "none" and
                    // custom URIs get channel ids of their own.
                    if (ringtone != null && ringtone.length() != 0 && !ringtone.equals("default")) {
                        if (ringtone.equals("none")) {
                            channelId = "truly_calls_silent";
                            createRingtoneChannel(manager, "truly_calls_silent", null, "Truly calls (silent)");
                        } else {
                            Uri uri = null;
                            try {
                                uri = Uri.parse(ringtone);
                            } catch (Exception ignored) {}
                            // If parsing throws, uri stays null and the default channel id is
                            // kept.
                            if (uri == null) {
                                createDefaultRingtoneChannel(manager);
                            } else {
                                // Channel sounds cannot change, so each ringtone gets its own channel.
                                channelId = "truly_calls_ringing_" + Integer.toHexString(ringtone.hashCode());
                                createRingtoneChannel(manager, channelId, uri, "Truly calls (chosen ringtone)");
                            }
                        }
                    } else {
                        createDefaultRingtoneChannel(manager);
                    }
                    // Set before posting, so cancelIncomingCall can match this call even if notify
                    // later fails.
                    currentCallId = callId;

                    // A title of the form "Truly #<userId>" is replaced by the name saved for that user, if any.
                    Pattern pattern = Pattern.compile("Truly #(\\d+)");
                    Matcher matcher = pattern.matcher(title);
                    RegexMatch match;
                    // matches() needs the whole title to fit, so "Truly #42" yields 42 while "Call
                    // from Truly #42" is shown as it is.
                    if (!matcher.matches()) {
                        match = null;
                    } else {
                        match = new RegexMatch(matcher, title);
                    }
                    String digits;
                    Number userId;
                    if (match != null && (digits = (String) ((GroupValueList) match.groupValues()).get(1)) != null) {
                        // If NumberParsing.toLongOrNull returns null for the digits, no lookup is
                        // done and the title is used unchanged.
                        userId = NumberParsing.toLongOrNull(digits);
                    } else {
                        userId = null;
                    }
                    String displayName;
                    if (userId != null) {
                        long userIdValue = userId.longValue();
                        Handler linkHandler = LinkState.mainHandler;
                        String fallback = "[]";
                        try {
                            String stored = context.getSharedPreferences("truly_link", Context.MODE_PRIVATE)
                                    .getString("names", "[]");
                            // Names are a JSON array of objects kept under the key names in the
                            // truly_link preferences; a missing value reads as an empty array.
                            JSONArray array = new JSONArray(stored != null ? stored : fallback);
                            // Every array element is copied into list as a JSONObject; an element
                            // that is not an object makes getJSONObject throw, and the catch below
                            // falls back to the title.
                            IntSpan indices = RangeUtils.until(0, array.length());
                            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(indices, 10));
                            Iterator iterator = indices.iterator();
                            while (((IntStepIterator) iterator).hasNextValue) {
                                list.add(array.getJSONObject(((IntStepIterator) iterator).nextInt()));
                            }
                            Object found = null;
                            // The first object whose userId equals the number wins; optLong gives
                            // 0 for a missing userId, so such an object matches user 0.
                            for (Object candidate : list) {
                                if (((JSONObject) candidate).optLong("userId") == userIdValue) {
                                    found = candidate;
                                    break;
                                }
                            }
                            JSONObject entry = (JSONObject) found;
                            if (entry != null) {
                                displayName = entry.optString("name", "");
                                // A blank saved name, or one that is only the placeholder Truly
                                // #<id> again, counts as no name.
                                if (displayName == null || displayName.length() <= 0
                                        || displayName.equals("Truly #" + userIdValue)) {
                                    displayName = null;
                                }
                            } else {
                                displayName = null;
                            }
                        } catch (Exception e) {
                            displayName = null;
                        }
                        if (displayName == null) {
                            // An empty title becomes "Someone", here and in the branch without a
                            // user id.
                            displayName = title.length() == 0 ? "Someone" : title;
                        }
                    } else {
                        displayName = title.length() == 0 ? "Someone" : title;
                    }

                    // The distinct request codes 11, 12 and 13 keep the three PendingIntents
                    // apart, and FLAG_UPDATE_CURRENT rewrites their extras so each carries the
                    // newest call id.
                    PendingIntent open = PendingIntent.getActivity(context, 11,
                            buildCallIntent(context, "org.renlebex.android.TRULY_CALL_OPEN", callId),
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent answer = PendingIntent.getActivity(context, 12,
                            buildCallIntent(context, "org.renlebex.android.TRULY_CALL_ANSWER", callId),
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent decline = PendingIntent.getBroadcast(context, 13,
                            new Intent(context, TrulyCallActionReceiver.class)
                                    .setAction("org.renlebex.android.TRULY_CALL_DECLINE").putExtra("trulyCallId", callId),
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    String text = isVideo ? "Truly video call" : "Truly voice call";

                    CallNotificationBuilder builder = new CallNotificationBuilder(context, channelId);
                    builder.notification.icon = android.R.drawable.sym_call_incoming;
                    builder.category = "call";
                    builder.priority = 2;
                    // Ongoing, not auto-cancelled.
                    builder.setFlag(2, true);
                    builder.setFlag(16, false);
                    builder.contentTitle = CallNotificationBuilder.limitCharSequenceLength(displayName);
                    builder.contentText = CallNotificationBuilder.limitCharSequenceLength(text);
                    builder.contentIntent = open;
                    // The open intent serves both as the tap target and as the full-screen intent,
                    // so MainActivity can take the screen for the call.
                    builder.fullScreenIntent = open;
                    builder.setFlag(128, true);
                    builder.timeoutMs = 60000L;
                    Notification notification;
                    try {
                        CallPerson caller = new CallPerson();
                        caller.name = displayName;
                        caller.icon = null;
                        caller.uri = null;
                        caller.key = null;
                        caller.isBot = false;
                        caller.isImportant = false;
                        IncomingCallStyle style = IncomingCallStyle.forIncomingCall(caller, decline, answer);
                        style.isVideo = isVideo;
                        builder.setStyle(style);
                        notification = builder.build();
                    } catch (Exception e) {
                        // Without the call style, offer plain actions instead.
                        builder.addAction(0, decline, "Decline");
                        builder.addAction(0, answer, "Answer");
                        notification = builder.build();
                    }
                    // Keep ringing until answered or cancelled.
                    notification.flags |= 4;
                    try {
                        // A SecurityException from posting is dropped, which leaves no
                        // notification while currentCallId still names this call.
                        manager.notify(7311, notification);
                    } catch (SecurityException ignored) {}
                }
            }
        }
    }

    /** Cancels the ringing notification; with a call id, only if that call is the one showing. */
    public static void cancelIncomingCall(Context context, String callId) {
        // The id is recorded even when another call is showing, so a late push for it stays silent
        // for two minutes.
        if (callId != null) {
            rememberCallId(callId);
        }
        if (callId != null) {
            String current = currentCallId;
            // Example: with call a showing, cancelIncomingCall(context, "b") records b and
            // returns, and a keeps ringing; with no current call, or with a null id, the
            // notification is cancelled.
            if (current != null && !callId.equals(current)) {
                return;
            }
        }
        currentCallId = null;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.cancel(7311);
        }
    }

    public static void onCallAction(Context context, String action, String callId) {
        String name;
        if (action.equals("org.renlebex.android.TRULY_CALL_ANSWER")) {
            name = "answer";
        } else {
            // Any other action string is ignored, and nothing is recorded.
            if (!action.equals("org.renlebex.android.TRULY_CALL_DECLINE")) {
                return;
            }
            name = "decline";
        }
        // Mark the call as handled before reporting it, so it does not ring again.
        rememberCallId(callId);
        // Null cancels whatever is showing, without checking currentCallId and without recording
        // the id a second time.
        cancelIncomingCall(context, null);
        EventListener listener = callbackHandler;
        // callbackHandler is read now, so the task carries the listener set at the moment of the
        // action, even though it runs later on the main thread.
        DeferredTask task = new DeferredTask(listener, name, callId, 13);
        mainHandler.post(task);
    }
}
