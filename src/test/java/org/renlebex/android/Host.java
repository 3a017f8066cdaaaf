package org.renlebex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.app.role.RoleManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowRoleManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowSubscriptionManager;

import unnamed.BaseActivity;
import unnamed.ChannelMessenger;
import unnamed.ContactsAndCallDataTask;
import unnamed.MethodCall;
import unnamed.MethodResultHandler;
import unnamed.SmsCommandHandler;
import unnamed.SmsSendAction;
import unnamed.SuspendHandler;

/**
 * Plays the host's part for the start: Android (Robolectric) and the Dart side. Each script line is
 * one thing the Dart side or Android does; run answers with the lines it printed.
 *
 * <pre>
 * launch [action] [uri]                   MainActivity starts with that intent (MAIN/LAUNCHER when none)
 * icon WINDOW                             the launcher icon of a place (alias org.renlebex.android.icon.WINDOW)
 * call CHANNEL METHOD [json]              the Dart side calls a method channel
 * intent ACTION [uri|-] [json extras]     a new intent to the current activity
 * result CODE RESULT [uri] [json extras]  an activity result to the Flutter activity ("clip" [uris] for picked items)
 * permissions CODE GRANT...               a permission result (0 granted, -1 denied)
 * resume                                  the current activity pauses and resumes
 * grant PERMISSION                        the user grants a permission (SYSTEM_ALERT_WINDOW: display over other apps)
 * role ROLE [held]                        the device offers a role (android.app.role.SMS, ...), or this app holds it
 * pref FILE KEY JSON                      a preference as the app left it (string, number or boolean)
 * broadcast CLASS ACTION|- [uri|-] [json] a broadcast to a receiver ("resultCode" in the json is its result code)
 * service CLASS ACTION|- [uri|-] [json]   a service start
 * query URI                               a content query
 * sms KIND [json]                         SMS channel work as the SMS channel runs it: SmsCommandHandler of that kind
 * smsdata KIND                            ContactsAndCallDataTask of that kind
 * smssend KIND [json]                     SmsSendAction of that kind (0 sendMms, other send)
 * media PATH MS                           the device has a playable media file at PATH, MS long
 * track PATH MS [RATE [CHANNELS]]         the device has an AAC audio file at PATH, MS long (a 440 Hz tone; 48000 Hz, 1)
 * camera ID front|back                    the device has a camera ID facing that way
 * capture CODE                            the user allows screen capture in the system's consent dialog: result CODE OK
 *                                         with the capture token (ScreenCapture) to the Flutter activity
 * capture stop                            the user stops the screen capture from the system (the status bar)
 * function NAME [json]                    the phone's assistant runs the app function NAME with those parameters
 * headless CHANNEL METHOD [json]          the Dart side of the headless engine that holds CHANNEL (app actions,
 *                                         background sync) calls its native side
 * reply METHOD [json]                     the Dart side answers the oldest unanswered call METHOD that native code made
 * mediaitem URI OWNER RELATIVE_PATH [WxH] the media store holds an item of package OWNER, added now, with a picture:
 *                                         a PNG W by H pixels at RELATIVE_PATH in the shared storage
 * allowwrite                              the user allows the media write request the app started
 * network ADDRESS/PREFIX                  the active network gives the device that address (its listeners are told)
 * wait SECONDS                            time passes on the main thread; the app's own threads get half a second
 * chat PACKAGE ID TITLE [json messages]   another app posts chat notification ID (MessagingStyle, a reply action, a
 *                                         content intent that opens PACKAGE.OPEN until a later chat with the same ID
 *                                         cancels it) to the notification listeners; messages [{"sender":..,"text":..}]
 * chatgone PACKAGE ID REASON              that notification goes away (NotificationListenerService reason)
 * background                              the app's process leaves the foreground (importance "cached")
 * screenshot                              the user takes a screenshot: the system saves a PNG of the screen under
 *                                         Pictures/Screenshots/ in the media store, then the current activity's screen
 *                                         capture callbacks run
 * tap ID [content|fullscreen|TITLE [TEXT]]
 *                                         the user taps the app's notification ID (TAG:ID where it has a tag, as
 *                                         printed): its content (an auto-cancel one goes), its full-screen intent, or
 *                                         its action (or call button) of that title, with TEXT typed into its reply
 * mmsc LOCATION BASE64                   the carrier's MMS centre holds that m-retrieve-conf at LOCATION; when the app
 *                                         asks SmsManager to download a location, the carrier writes what the centre
 *                                         holds there through the app's content uri (an MMS error when nothing), and
 *                                         an MMS the app sends goes; each printed as "mms ..."
 * incall NUMBER STATE                     Telecom adds a call in that Call state to the in-call service; what the
 *                                         app then asks Telecom to do with it is printed as "telecom ..."
 * </pre>
 * Call arguments: JSON, with {"base64":"..."} for bytes.
 * Extras: JSON strings, booleans and numbers (integers as long); {"int":n} for an int,
 * {"uri":"..."} for a Uri, {"intent":"action"} for an Intent, {"base64":...} for bytes, a list of {"base64":...} for PDUs.
 */
public final class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    public ActivityController<? extends Activity> current;
    /** The Flutter activity that the Dart side runs in: the current one, or the one under it. */
    private BaseActivity flutter;
    private final List<ChannelMessenger> messengers = new ArrayList<>();
    private final Map<ChannelMessenger, Integer> seen = new HashMap<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /** Shown notifications by TAG:ID, or ID where they have no tag. */
    private final Map<String, String> notifications = new LinkedHashMap<>();
    private final List<String> out = new ArrayList<>();
    private final Map<ChannelMessenger.Answer, String> pending = new LinkedHashMap<>();
    private final Map<String[], String> functions = new LinkedHashMap<>();
    private final Map<String, StatusBarNotification> chats = new HashMap<>();
    /** The MMS centre: m-retrieve-conf PDUs by location. */
    private final Map<String, byte[]> mmsc = new HashMap<>();

    public Host() {
        // The host is a phone: it has telephony, SMS and the telephony provider.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.telephony", true);
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.telephony.messaging", true);
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        TelephonyProvider.reset();
        AndroidKeyStore.install();
        MediaProvider.reset();
        // A new process: no background engine, no link service started, no hub database open, no Truly call or message.
        unnamed.BackgroundSync.engine = null;
        unnamed.BackgroundSync.session = null;
        TrulyLinkService.started = false;
        unnamed.HubStore.DbHelper = null;
        unnamed.HubStore.ContentIntents.clear();
        ScreenCapture.projection = null;
        unnamed.NotificationHelper.lastPushedCallIds.clear();
        while (unnamed.NotificationHelper.recentMessages.size > 0) {
            unnamed.NotificationHelper.recentMessages.removeFirst();
        }
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Its shared storage is the mounted primary external volume.
        shadowOf(app.getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(new org.robolectric.shadows.StorageVolumeBuilder(
                "emulated;0", android.os.Environment.getExternalStorageDirectory(), "Internal shared storage", android.os.Process.myUserHandle(),
                android.os.Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(BlockedNumberProvider.class, "com.android.blockednumber");
        // Installed as Android installs the app: its account authenticator and its signing certificate.
        shadowOf(android.accounts.AccountManager.get(app)).addAuthenticator(
                new android.accounts.AuthenticatorDescription("org.renlebex.cloud", app.getPackageName(), 0, 0, 0, 0));
        android.content.pm.SigningInfo signing = new android.content.pm.SigningInfo();
        shadowOf(signing).setSignatures(new android.content.pm.Signature[] {new android.content.pm.Signature("308201a2a00302010202")});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
        for (String authority : new String[] {"sms", "mms", "mms-sms"}) {
            Robolectric.setupContentProvider(TelephonyProvider.class, authority);
        }
    }

    /** Runs the lines; answers what they printed. */
    public List<String> run(String... lines) throws Exception {
        out.clear();
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.add("> " + line);
            try {
                step(line);
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Exception e) {
                out.add("  failed: " + e);
            }
            report();
        }
        return new ArrayList<>(out);
    }

    private void step(String line) throws Exception {
        String[] w = line.split(" ", 2);
        String rest = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "launch": {
                String[] a = split(rest, 2);
                Intent intent = a[0] == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER) : new Intent(a[0]);
                if (a[1] != null) {
                    intent.setData(Uri.parse(a[1]));
                }
                open(intent, MainActivity.class);
                break;
            }
            case "icon":
                open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(new ComponentName(app, "org.renlebex.android.icon." + rest.trim())), MainActivity.class);
                break;
            case "call": {
                String[] a = split(rest, 3);
                ChannelMessenger.Answer answer = messenger().invoke(a[0], a[1], a[2] == null ? null : fromJson(new org.json.JSONTokener(a[2]).nextValue()));
                // Handlers may answer later from another thread, through the main looper.
                waitFor(200, () -> answer.answered);
                if (answer.answered) {
                    out.add("  " + describe(answer));
                } else {
                    out.add("  no answer yet");
                    pending.put(answer, a[0] + " " + a[1]);
                }
                break;
            }
            case "intent": {
                String[] a = split(rest, 3);
                current.newIntent(intent(a[0], a[1], a[2]));
                break;
            }
            case "result": {
                String[] a = split(rest, 4);
                Intent data = a[2] == null ? null : intent(null, a[2], a[3]);
                ((MainActivity) flutter).onActivityResult(Integer.parseInt(a[0]), Integer.parseInt(a[1]), data);
                break;
            }
            case "permissions": {
                String[] a = rest.split(" ");
                int[] grants = new int[a.length - 1];
                String[] names = new String[a.length - 1];
                for (int i = 1; i < a.length; i++) {
                    grants[i - 1] = Integer.parseInt(a[i]);
                    names[i - 1] = "permission" + i;
                }
                current.get().onRequestPermissionsResult(Integer.parseInt(a[0]), names, grants);
                break;
            }
            case "resume":
                current.pause().resume();
                break;
            case "role": {
                String[] a = split(rest, 2);
                ShadowRoleManager roles = shadowOf(app.getSystemService(RoleManager.class));
                roles.addAvailableRole(a[0]);
                if ("held".equals(a[1])) {
                    roles.addHeldRole(a[0]);
                }
                break;
            }
            case "pref": {
                String[] a = split(rest, 3);
                Object value = new JSONArray("[" + a[2] + "]").get(0);
                SharedPreferences.Editor editor = app.getSharedPreferences(a[0], 0).edit();
                if (value instanceof Boolean) {
                    editor.putBoolean(a[1], (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(a[1], (Integer) value);
                } else if (value instanceof Number) {
                    editor.putLong(a[1], ((Number) value).longValue());
                } else {
                    editor.putString(a[1], String.valueOf(value));
                }
                editor.commit();
                break;
            }
            case "grant":
                shadowOf(app).grantPermissions(rest.trim());
                if (rest.trim().equals("android.permission.SYSTEM_ALERT_WINDOW")) {
                    // "display over other apps" is a setting the user turns on; Settings.canDrawOverlays reads it
                    org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
                }
                break;
            case "track": {
                String[] a = split(rest, 4);
                AudioFiles.add(a[0], Integer.parseInt(a[1]), a[2] == null ? 48000 : Integer.parseInt(a[2]), a[3] == null ? 1 : Integer.parseInt(a[3]));
                break;
            }
            case "camera": {
                String[] a = split(rest, 2);
                android.hardware.camera2.CameraCharacteristics camera = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
                shadowOf(camera).set(android.hardware.camera2.CameraCharacteristics.LENS_FACING, "front".equals(a[1])
                        ? android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT : android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK);
                shadowOf(app.getSystemService(android.hardware.camera2.CameraManager.class)).addCamera(a[0], camera);
                break;
            }
            case "capture":
                if (rest.trim().equals("stop")) {
                    ScreenCapture.stopFromSystem();
                } else {
                    ((MainActivity) flutter).onActivityResult(Integer.parseInt(rest.trim()), Activity.RESULT_OK, ScreenCapture.consent());
                }
                break;
            case "broadcast": {
                String[] a = split(rest, 4);
                Intent intent = intent(a[1], a[2], a[3]).setClassName(app, className(a[0]));
                int resultCode = intent.getIntExtra("resultCode", Activity.RESULT_OK);
                intent.removeExtra("resultCode");
                app.sendOrderedBroadcast(intent, null, null, null, resultCode, null, null);
                break;
            }
            case "service": {
                String[] a = split(rest, 4);
                Class<? extends Service> cls = Class.forName(className(a[0])).asSubclass(Service.class);
                start(intent(a[1], a[2], a[3]).setClass(app, cls), cls);
                break;
            }
            case "sms":
            case "smsdata":
            case "smssend": {
                String[] a = split(rest, 2);
                MethodCall call = new MethodCall(w[0], a[1] == null ? null : fromJson(new JSONObject(a[1])));
                SuspendHandler sms = new SuspendHandler((MainActivity) flutter);
                int kind = Integer.parseInt(a[0]);
                if (w[0].equals("smssend")) {
                    ChannelMessenger.Answer answer = new ChannelMessenger.Answer();
                    new SmsSendAction(sms, answer, call, kind).invoke();
                    waitFor(200, () -> answer.answered);
                    out.add("  " + describe(answer));
                } else {
                    Object value = w[0].equals("sms") ? new SmsCommandHandler(sms, call, kind).invoke() : new ContactsAndCallDataTask(sms, kind).invoke();
                    out.add("  answer " + toJson(value));
                }
                break;
            }
            case "media": {
                String[] a = split(rest, 2);
                org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(a[0]),
                        new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(Integer.parseInt(a[1]), 0));
                break;
            }
            case "function": {
                String[] a = split(rest, 2);
                String[] answer = new String[1];
                bound(TrustedMutualsAppFunctionService.class).onExecuteFunction(
                        new unnamed.FunctionRequest(app.getPackageName(), TrustedMutualsAppFunctionService.class.getName() + "#" + a[0],
                                a[1] == null ? null : (Map<String, Object>) fromJson(new JSONObject(a[1]))),
                        new android.os.CancellationSignal(), new unnamed.FunctionCallback() {
                            @Override public void onResult(Object result) { answer[0] = "result " + result; }
                            @Override public void onError(unnamed.FunctionException e) { answer[0] = "function error " + e.errorCode + " " + e.getMessage(); }
                        });
                functions.put(answer, a[0]);
                waitFor(100, () -> answer[0] != null);
                break;
            }
            case "headless": {
                String[] a = split(rest, 3);
                ChannelMessenger engine = messengers.stream().filter(m -> m.handlers.containsKey(a[0])).reduce((first, last) -> last)
                        .orElseThrow(() -> new IllegalStateException("no engine holds " + a[0]));
                ChannelMessenger.Answer answer = engine.invoke(a[0], a[1], a[2] == null ? null : fromJson(new org.json.JSONTokener(a[2]).nextValue()));
                waitFor(200, () -> answer.answered);
                pending.put(answer, a[0] + " " + a[1]);
                break;
            }
            case "reply": {
                String[] a = split(rest, 2);
                search:
                for (ChannelMessenger messenger : messengers) {
                    for (ChannelMessenger.Message m : messenger.sentToDart) {
                        if (m.callback != null && m.method.equals(a[0])) {
                            MethodResultHandler callback = m.callback;
                            m.callback = null;
                            callback.success(a[1] == null ? null : fromJson(new org.json.JSONTokener(a[1]).nextValue()));
                            break search;
                        }
                    }
                }
                waitFor(500, () -> functions.keySet().stream().noneMatch(f -> f[0] == null));
                break;
            }
            case "mediaitem": {
                String[] a = split(rest, 4);
                MediaProvider.add(a[0], a[1], a[2], a[3] == null ? null : picture(a[2] + Uri.parse(a[0]).getLastPathSegment() + ".png", a[3]));
                break;
            }
            case "mmsc": {
                String[] a = split(rest, 2);
                mmsc.put(a[0], android.util.Base64.decode(a[1], 0));
                break;
            }
            case "allowwrite":
                MediaProvider.allow();
                break;
            case "network": {
                android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
                android.net.LinkProperties properties = new android.net.LinkProperties();
                String[] a = rest.trim().split("/");
                properties.addLinkAddress(new android.net.LinkAddress(java.net.InetAddress.getByName(a[0]), Integer.parseInt(a[1])));
                shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), properties);
                for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
                    callback.onLinkPropertiesChanged(cm.getActiveNetwork(), properties);
                }
                break;
            }
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(Long.parseLong(rest.trim())));
                // goAsync receivers and the link's receive loop finish on threads of their own
                waitFor(50, () -> false);
                break;
            case "screenshot": {
                android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
                MediaProvider.add(null, "com.android.systemui", "Pictures/Screenshots/", picture("Pictures/Screenshots/Screenshot_"
                        + System.currentTimeMillis() + ".png", screen.widthPixels + "x" + screen.heightPixels));
                Object handler = ReflectionHelpers.getField(current.get(), "mScreenCaptureCallbackHandler");
                if (handler != null) {
                    ((android.app.IScreenCaptureObserver) ReflectionHelpers.getField(handler, "mObserver")).onScreenCaptured();
                }
                break;
            }
            case "tap": {
                String[] a = split(rest, 2);
                String what = a[1] == null ? "content" : a[1];
                StatusBarNotification shown = java.util.Arrays.stream(app.getSystemService(NotificationManager.class).getActiveNotifications())
                        .filter(n -> key(n).equals(a[0])).findFirst().orElseThrow(() -> new IllegalStateException("no notification " + a[0]));
                Notification n = shown.getNotification();
                if (what.equals("content") || what.equals("fullscreen")) {
                    (what.equals("content") ? n.contentIntent : n.fullScreenIntent).send();
                    if (what.equals("content") && (n.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                        app.getSystemService(NotificationManager.class).cancel(shown.getTag(), shown.getId());
                    }
                    break;
                }
                List<Notification.Action> actions = n.actions == null ? new ArrayList<>() : java.util.Arrays.asList(n.actions);
                Notification.Style style = Notification.Builder.recoverBuilder(app, n).getStyle();
                if (style instanceof Notification.CallStyle) {
                    // with the buttons that the system adds to a call (Decline, Answer, Hang up)
                    actions = ReflectionHelpers.callInstanceMethod(style, "getActionsListWithSystemActions");
                }
                Notification.Action action = actions.stream().filter(x -> what.startsWith(x.title.toString()))
                        .findFirst().orElseThrow(() -> new IllegalStateException("no action " + what));
                Intent typed = new Intent();
                if (action.getRemoteInputs() != null) {
                    android.os.Bundle text = new android.os.Bundle();
                    for (android.app.RemoteInput input : action.getRemoteInputs()) {
                        text.putCharSequence(input.getResultKey(), what.length() > action.title.length() ? what.substring(action.title.length() + 1) : "");
                    }
                    android.app.RemoteInput.addResultsToIntent(action.getRemoteInputs(), typed, text);
                }
                action.actionIntent.send(app, 0, typed);
                break;
            }
            case "chat": {
                String[] a = split(rest, 4);
                Notification.MessagingStyle style = new Notification.MessagingStyle(new android.app.Person.Builder().setName("Me").build())
                        .setConversationTitle(a[2]);
                JSONArray messages = a[3] == null ? new JSONArray() : new JSONArray(a[3]);
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject m = messages.getJSONObject(i);
                    style.addMessage(m.getString("text"), 1000L * (i + 1), new android.app.Person.Builder().setName(m.getString("sender")).build());
                }
                android.app.PendingIntent reply = android.app.PendingIntent.getBroadcast(app, Integer.parseInt(a[1]),
                        new Intent(a[0] + ".REPLY"), android.app.PendingIntent.FLAG_MUTABLE);
                Notification n = new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle(a[2])
                        .setContentIntent(android.app.PendingIntent.getActivity(app, Integer.parseInt(a[1]), new Intent(a[0] + ".OPEN"),
                                android.app.PendingIntent.FLAG_IMMUTABLE | android.app.PendingIntent.FLAG_CANCEL_CURRENT))
                        .setStyle(style).addAction(new Notification.Action.Builder(null, "Reply", reply)
                                .addRemoteInput(new android.app.RemoteInput.Builder("text").build()).build()).build();
                StatusBarNotification sbn = new StatusBarNotification(a[0], a[0], Integer.parseInt(a[1]), null, android.os.Process.myUid(),
                        0, 0, n, android.os.Process.myUserHandle(), System.currentTimeMillis());
                chats.put(a[0] + " " + a[1], sbn);
                bound(HubNotificationListener.class).onNotificationPosted(sbn);
                bound(NotificationRulesListener.class).onNotificationPosted(sbn);
                break;
            }
            case "chatgone": {
                String[] a = split(rest, 3);
                bound(HubNotificationListener.class).onNotificationRemoved(chats.remove(a[0] + " " + a[1]),
                        new android.service.notification.NotificationListenerService.RankingMap(new android.service.notification.NotificationListenerService.Ranking[0]),
                        Integer.parseInt(a[2]));
                break;
            }
            case "background": {
                android.app.ActivityManager.RunningAppProcessInfo info = new android.app.ActivityManager.RunningAppProcessInfo(app.getPackageName(),
                        android.os.Process.myPid(), null);
                info.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
                shadowOf(app.getSystemService(android.app.ActivityManager.class)).setProcesses(java.util.Collections.singletonList(info));
                break;
            }
            case "incall": {
                String[] a = split(rest, 2);
                Call call = Shadow.newInstanceOf(Call.class);
                ReflectionHelpers.setField(call, "mCallbackRecords", new java.util.concurrent.CopyOnWriteArrayList<>());
                ReflectionHelpers.setField(call, "mTelecomCallId", "telecom:" + a[0]);
                Call.Details details = Shadow.newInstanceOf(Call.Details.class);
                ReflectionHelpers.setField(details, "mHandle", Uri.fromParts("tel", a[0], null));
                ReflectionHelpers.setField(details, "mState", Integer.parseInt(a[1]));
                shadowOf(call).setDetails(details);
                shadowOf(call).setState(Integer.parseInt(a[1]));
                Class<?> telecom = Class.forName("com.android.internal.telecom.IInCallAdapter");
                Object adapter = java.lang.reflect.Proxy.newProxyInstance(telecom.getClassLoader(), new Class<?>[] {telecom},
                        (proxy, method, args) -> {
                            if (!method.getName().equals("asBinder")) {
                                out.add("  telecom " + method.getName() + " " + java.util.Arrays.toString(args));
                            }
                            return null;
                        });
                shadowOf(call).setInCallAdapter(ReflectionHelpers.callConstructor(Class.forName("android.telecom.InCallAdapter"),
                        ReflectionHelpers.ClassParameter.from(telecom, adapter)));
                PhoneInCallService service = bound(PhoneInCallService.class);
                shadowOf(service).addCall(call);
                service.onCallAdded(call);
                break;
            }
            case "query": {
                try (Cursor cursor = app.getContentResolver().query(Uri.parse(rest.trim()), null, null, null, null)) {
                    if (cursor == null) {
                        out.add("  no cursor");
                        break;
                    }
                    while (cursor.moveToNext()) {
                        JSONObject row = new JSONObject();
                        for (int i = 0; i < cursor.getColumnCount(); i++) {
                            row.put(cursor.getColumnName(i), cursor.getString(i));
                        }
                        out.add("  row " + row);
                    }
                    out.add("  " + cursor.getCount() + " rows");
                }
                break;
            }
            default:
                throw new IllegalArgumentException("unknown line");
        }
    }

    /** Starts an activity and makes it current, with its engine. */
    public void open(Intent intent, Class<? extends Activity> cls) throws Exception {
        if (intent.getComponent() == null) {
            intent.setClass(app, cls);
        }
        current = Robolectric.buildActivity(cls, intent).setup();
        out.add("  " + cls.getSimpleName() + (current.get().isFinishing() ? " finished" : " shown"));
        if (current.get() instanceof BaseActivity) {
            flutter = (BaseActivity) current.get();
            messengers.add(flutter.messenger);
        }
    }

    /** A PNG of SIZE (WxH) pixels at that path of the shared storage. */
    private static java.io.File picture(String path, String size) throws Exception {
        java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        String[] wh = size.split("x");
        // written by the JDK: Robolectric's bitmaps compress to no real PNG
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]),
                java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Starts a service, or hands the running one the intent. */
    private void start(Intent intent, Class<? extends Service> cls) {
        ServiceController<? extends Service> controller = services.get(cls);
        if (controller == null) {
            controller = Robolectric.buildService(cls, intent).create();
            services.put(cls, controller);
        } else {
            controller.withIntent(intent);
        }
        controller.startCommand(0, 1);
        if (!shadowOf(controller.get()).isStoppedBySelf()) {
            out.add("  " + cls.getSimpleName() + " running");
        }
    }

    /** Runs the main looper, up to tries times 10 ms, until done holds (handlers may answer from other threads). */
    private static void waitFor(int tries, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The app's service of that class that Android binds (in-call, listener, app functions), made once. */
    private <T extends Service> T bound(Class<T> cls) {
        if (!services.containsKey(cls)) {
            services.put(cls, Robolectric.buildService(cls).create());
        }
        return cls.cast(services.get(cls).get());
    }

    public ChannelMessenger messenger() {
        return flutter.messenger;
    }

    /** The carrier's MMS service: the downloads and sends that the app asked SmsManager for (default and SIM 1). */
    private void carrier() throws Exception {
        android.telephony.SmsManager sms = app.getSystemService(android.telephony.SmsManager.class);
        for (android.telephony.SmsManager manager : new android.telephony.SmsManager[] {sms, sms.createForSubscriptionId(1)}) {
            org.robolectric.shadows.ShadowSmsManager shadow = shadowOf(manager);
            org.robolectric.shadows.ShadowSmsManager.DownloadMultimediaMessageParams download = shadow.getLastDownloadedMultimediaMessageParams();
            if (download != null) {
                shadow.clearLastDownloadedMultimediaMessageParams();
                byte[] pdu = mmsc.get(download.getLocationUrl());
                if (pdu != null) {
                    try (java.io.OutputStream file = app.getContentResolver().openOutputStream(download.getContentUri())) {
                        file.write(pdu);
                    }
                }
                out.add("  mms " + (pdu != null ? "downloaded " + download.getLocationUrl() + " " + pdu.length + " bytes" : "nothing at " + download.getLocationUrl()));
                carrierResult(download.getDownloadedIntent(), pdu != null ? Activity.RESULT_OK : android.telephony.SmsManager.MMS_ERROR_HTTP_FAILURE);
                // the app stores a download on a thread of its own
                waitFor(50, () -> false);
            }
            org.robolectric.shadows.ShadowSmsManager.SendMultimediaMessageParams send = shadow.getLastSentMultimediaMessageParams();
            if (send != null) {
                shadow.clearLastSentMultimediaMessageParams();
                try (java.io.InputStream file = app.getContentResolver().openInputStream(send.getContentUri())) {
                    out.add("  mms sent " + file.readAllBytes().length + " bytes");
                }
                carrierResult(send.getSentIntent(), Activity.RESULT_OK);
            }
        }
    }

    /** The result of the carrier's work to the app's PendingIntent: its broadcast with that result code. */
    private void carrierResult(android.app.PendingIntent done, int resultCode) throws Exception {
        app.sendOrderedBroadcast(shadowOf(done).getSavedIntent(), null, null, null, resultCode, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void report() throws Exception {
        carrier();
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName component = started.getComponent();
            out.add("  started " + (component != null ? component.getShortClassName() : started.getAction()));
            if (component != null && component.getPackageName().equals(app.getPackageName())
                    && Activity.class.isAssignableFrom(Class.forName(component.getClassName()))) {
                if (current != null && !current.get().isFinishing() && current.get().getClass().getName().equals(component.getClassName())
                        && ((started.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                        || app.getPackageManager().getActivityInfo(component, 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP)) {
                    // single top: the activity on top takes the intent
                    current.newIntent(started);
                } else {
                    open(started, Class.forName(component.getClassName()).asSubclass(Activity.class));
                }
            }
        }
        Intent service;
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller = services.remove(Class.forName(service.getComponent().getClassName()));
            if (controller != null) {
                controller.destroy();
                out.add("  stopped " + service.getComponent().getShortClassName());
            }
        }
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            out.add("  started " + service.getComponent().getShortClassName());
            start(service, Class.forName(service.getComponent().getClassName()).asSubclass(Service.class));
        }
        // A service that stopped itself, now or later from a thread or callback of its own, is destroyed.
        for (Iterator<Map.Entry<Class<?>, ServiceController<? extends Service>>> it = services.entrySet().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> controller = it.next().getValue();
            if (shadowOf(controller.get()).isStoppedBySelf()) {
                it.remove();
                controller.destroy();
                out.add("  " + controller.get().getClass().getSimpleName() + " stopped itself");
            }
        }
        // What the services posted at their start
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.Engine hub = unnamed.AppActions.INSTANCE.getHubSession();
        if (hub != null && !messengers.contains(hub.executor.messenger)) {
            messengers.add(hub.executor.messenger);
        }
        if (unnamed.BackgroundSync.engine != null && !messengers.contains(unnamed.BackgroundSync.engine.executor.messenger)) {
            messengers.add(unnamed.BackgroundSync.engine.executor.messenger);
        }
        for (ChannelMessenger messenger : messengers) {
            int from = seen.getOrDefault(messenger, 0);
            for (ChannelMessenger.Message m : messenger.sentToDart.subList(from, messenger.sentToDart.size())) {
                out.add("  to dart " + m.channel + " " + m.method + " " + toJson(m.arguments));
            }
            seen.put(messenger, messenger.sentToDart.size());
        }
        for (Iterator<Map.Entry<ChannelMessenger.Answer, String>> it = pending.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<ChannelMessenger.Answer, String> e = it.next();
            if (e.getKey().answered) {
                out.add("  " + describe(e.getKey()) + " (to " + e.getValue() + ")");
                it.remove();
            }
        }
        for (Iterator<Map.Entry<String[], String>> it = functions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String[], String> e = it.next();
            if (e.getKey()[0] != null) {
                out.add("  " + e.getKey()[0] + " (" + e.getValue() + ")");
                it.remove();
            }
        }
        Map<String, String> now = new LinkedHashMap<>();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (StatusBarNotification s : manager.getActiveNotifications()) {
            Notification n = s.getNotification();
            now.put(key(s), "[" + n.getChannelId() + "] " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        for (Map.Entry<String, String> e : now.entrySet()) {
            if (!e.getValue().equals(notifications.get(e.getKey()))) {
                out.add("  notification " + e.getKey() + " " + e.getValue());
            }
        }
        for (String id : notifications.keySet()) {
            if (!now.containsKey(id)) {
                out.add("  notification " + id + " cancelled");
            }
        }
        notifications.clear();
        notifications.putAll(now);
    }

    private static String key(StatusBarNotification shown) {
        return (shown.getTag() == null ? "" : shown.getTag() + ":") + shown.getId();
    }

    private String className(String name) {
        return name.contains(".") ? name : "org.renlebex.android." + name;
    }

    private static String[] split(String text, int parts) {
        String[] w = text.trim().isEmpty() ? new String[0] : text.trim().split(" ", parts);
        String[] a = new String[parts];
        for (int i = 0; i < w.length; i++) {
            a[i] = "-".equals(w[i]) ? null : w[i];
        }
        return a;
    }

    private static Intent intent(String action, String uri, String extras) throws Exception {
        if (uri != null && uri.startsWith("{")) {
            // the uri was left out: the JSON extras came in its place
            extras = extras == null ? uri : uri + " " + extras;
            uri = null;
        }
        Intent intent = new Intent(action);
        if (uri != null) {
            intent.setData(Uri.parse(uri));
        }
        if (extras != null) {
            JSONObject json = new JSONObject(extras);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, (Boolean) value);
                } else if (value instanceof Number) {
                    intent.putExtra(key, ((Number) value).longValue());
                } else if (value instanceof JSONObject && ((JSONObject) value).has("int")) {
                    intent.putExtra(key, ((JSONObject) value).getInt("int"));
                } else if (value instanceof JSONObject && ((JSONObject) value).has("base64")) {
                    intent.putExtra(key, (byte[]) fromJson(value));
                } else if (value instanceof JSONObject && ((JSONObject) value).has("uri")) {
                    intent.putExtra(key, Uri.parse(((JSONObject) value).getString("uri")));
                } else if (key.equals("clip")) {
                    // picked items: a list of uris as the intent's clip data
                    android.content.ClipData clip = android.content.ClipData.newRawUri(null, Uri.parse(((JSONArray) value).getString(0)));
                    for (int i = 1; i < ((JSONArray) value).length(); i++) {
                        clip.addItem(new android.content.ClipData.Item(Uri.parse(((JSONArray) value).getString(i))));
                    }
                    intent.setClipData(clip);
                } else if (value instanceof JSONArray) {
                    // PDUs: a list of {"base64":...}, handed on as Telephony's Object[] of byte[]
                    Object[] pdus = new Object[((JSONArray) value).length()];
                    for (int i = 0; i < pdus.length; i++) {
                        pdus[i] = fromJson(((JSONArray) value).get(i));
                    }
                    intent.putExtra(key, pdus);
                } else if (value instanceof JSONObject && ((JSONObject) value).has("intent")) {
                    intent.putExtra(key, new Intent(((JSONObject) value).getString("intent")));
                }
            }
        }
        return intent;
    }

    /** JSON arguments as the Flutter standard codec hands them to native code: maps, lists, values. */
    static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject && ((JSONObject) value).length() == 1 && ((JSONObject) value).has("base64")) {
            return android.util.Base64.decode(((JSONObject) value).getString("base64"), 0);
        }
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(fromJson(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** Whether a printed line contains text. */
    static boolean has(List<String> out, String text) {
        for (String line : out) {
            if (line.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static String toJson(Object value) {
        Object wrapped = JSONObject.wrap(value);
        return wrapped == null ? String.valueOf(value) : wrapped.toString();
    }

    static String describe(ChannelMessenger.Answer answer) {
        if (!answer.answered) {
            return "no answer yet";
        }
        if (!answer.implemented) {
            return "not implemented";
        }
        if (answer.errorCode != null) {
            return "error " + answer.errorCode + " " + answer.errorMessage;
        }
        return "answer " + toJson(answer.value);
    }
}
