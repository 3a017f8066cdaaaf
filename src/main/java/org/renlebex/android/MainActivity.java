/*
 * Hosts the Flutter UI and wires native features to Dart. configureFlutterEngine creates a named
 * channel for each feature and attaches a handler; several handlers are also kept in fields or
 * static slots so that later callbacks can reach them. Handlers that open system screens or
 * permission prompts park a MethodResultHandler in their own state. onActivityResult and
 * onRequestPermissionsResult route by request code, clear that slot, and then answer Dart. Launch
 * intents and new intents are passed on to call, reminder and place routing, and onResume reports
 * the current place to Dart.
 */
package org.renlebex.android;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import dev.fluttercommunity.plus.sensors.SensorsPlugin;

import unnamed.ActionHandler;
import unnamed.ActivityHolder;
import unnamed.ActivityLifecycleListener;
import unnamed.ActivityRef;
import unnamed.AudioRecordingUtils;
import unnamed.ClipboardImageHandler;
import unnamed.ChildSupervisionChannel;
import unnamed.CompositeHandler;
import unnamed.ContactsChannelHandler;
import unnamed.EventRouter;
import unnamed.DeviceStateHandler;
import unnamed.ScreenshotDetector;
import unnamed.AesGcmTemplateBuilder;
import unnamed.ArrayUtils;
import unnamed.BaseActivity;
import unnamed.CallChannelHandler;
import unnamed.CallPermissionHelper;
import unnamed.ChannelMessenger;
import unnamed.CollectionUtils;
import unnamed.ContextProvider;
import unnamed.DispatchingLambda;
import unnamed.EmptyList;
import unnamed.DispatchTask;
import unnamed.EventListener;
import unnamed.HubChannelHandler;
import unnamed.RulesChannelHandler;
import unnamed.FilePicker;
import unnamed.FinishedChannelHolder;
import unnamed.IntentAddressMapper;
import unnamed.PlaceIcons;
import unnamed.KeysetTemplateBuilder;
import unnamed.LinkChannelHandler;
import unnamed.MapBuilder;
import unnamed.MediaChannelHandler;
import unnamed.MediaStoreHelper;
import unnamed.MediaStoreRegistry;
import unnamed.MethodResultHandler;
import unnamed.MethodResultHandler;
import unnamed.MusicChannelHandler;
import unnamed.NotificationHelper;
import unnamed.ObjectEquality;
import unnamed.Pair2;
import unnamed.PendingMediaRequest;
import unnamed.PendingMediaTask;
import unnamed.PermissionChecker;
import unnamed.PermissionsCallback;
import unnamed.PickerOptions;
import unnamed.ReminderScheduler;
import unnamed.SharedChannel;
import unnamed.SmsMessageHelper;
import unnamed.SmsRetrieverHandler;
import unnamed.SmsState;
import unnamed.StringUtils;
import unnamed.SuspendHandler;
import unnamed.TestTokenChannel;
import unnamed.TrulyCallChannelHandler;
import unnamed.TrulyLinkController;

public class MainActivity extends BaseActivity {
    /**
     * Call and dialer state shared with the calls channel. Its eventSink, pending result, pending
     * request code and permission callback are filled elsewhere and read back in the result
     * callbacks below.
     */
    public final CallPermissionHelper callChannel = new CallPermissionHelper(this);
    /**
     * Screen-recording state. Its channel, pending result and bubble and audio flags are read back
     * when request 7412 returns a result and when permission request 7413 returns.
     */
    public final FinishedChannelHolder screenRecordHandler = new FinishedChannelHolder(this);
    /**
     * Its pendingResult answers request 7503 and its titleFor names the picked sound. Its
     * secondary object gets the first look at every permission result and is also given to the SMS
     * and photo handlers.
     */
    public final AesGcmTemplateBuilder ringtoneHandler = new AesGcmTemplateBuilder(this, new ActivityRef(this, 1));
    public final KeysetTemplateBuilder permissionHandler = new KeysetTemplateBuilder(this, 14);
    public final Set contactMimeTypes = ArrayUtils.toSet(new String[]{"vnd.android.cursor.item/name", "vnd.android.cursor.item/phone_v2",
            "vnd.android.cursor.item/email_v2", "vnd.android.cursor.item/postal-address_v2",
            "vnd.android.cursor.item/organization", "vnd.android.cursor.item/note", "vnd.android.cursor.item/website",
            "vnd.android.cursor.item/contact_event", "vnd.android.cursor.item/nickname", "vnd.android.cursor.item/im",
            "vnd.android.cursor.item/relation", "vnd.android.cursor.item/sip_address", "vnd.android.cursor.item/photo"});
    /**
     * Stays null until configureFlutterEngine runs, and while it is null onResume sends no place
     * report.
     */
    public ContextProvider windowTracker;
    /**
     * When set, onStart recreates the activity, onResume skips the place report, and onDestroy
     * leaves notification 7301 in place.
     */
    public boolean recreatePending;
    /**
     * Pending answer for request code 6519; it is cleared as soon as that result arrives.
     */
    public MethodResultHandler pendingRingtoneResult;
    public static volatile int openCount;
    public static volatile int visibleCount;
    public Ringtone previewRingtone;
    /**
     * Answered with getPhoneNumbers when permission request 6518 returns, whether or not the
     * permission was granted.
     */
    public MethodResultHandler pendingPermissionResult;

    /**
     * The base activity names no place, so onResume falls back to the last place stored for this
     * class name.
     */
    public String getPlace() {
        return null;
    }

    /** Sets each method-channel handler on its channel, and the listeners that send to the Dart side (README: Channels). */
    @Override
    public void configureFlutterEngine(ChannelMessenger messenger) {
        // Some objects are created here and only get their handlers further down: windowTracker,
        // screenRecordHandler.channel, ReminderScheduler.listener and screenshots.listener.
        // Several fields and statics set here are read later by lifecycle and result callbacks,
        // which check them for null.
        EventListener calls = new EventListener(messenger, "org.renlebex.android/calls");
        calls.setMethodCallHandler(new CallChannelHandler(callChannel));
        callChannel.eventSink = calls;
        windowTracker = new ContextProvider(this, new EventListener(messenger, "org.renlebex.android/places"));
        screenRecordHandler.channel = new EventListener(messenger, "org.renlebex.android/screen_record");
        // Whatever thread the recording service finishes on, the saved path is posted back to the
        // UI thread as a DispatchTask for screenRecordHandler.
        ScreenRecordService.finishCallback = path -> runOnUiThread(new DispatchTask(14, screenRecordHandler, path));
        ReminderScheduler.listener = new EventListener(messenger, "org.renlebex.android/alarm");
        NotificationHelper.callbackHandler = new EventListener(messenger, "org.renlebex.android/truly_calls");
        NotificationHelper.callbackHandler.setMethodCallHandler(new TrulyCallChannelHandler(this));
        // The SMS and hub event sinks are static, so code outside this activity can push events to
        // Dart once the engine is configured.
        SuspendHandler.eventSink = messenger.eventSink("org.renlebex.android/sms_events");
        ActivityHolder.launcher = messenger.eventSink("org.renlebex.android/hub_events");
        new EventListener(messenger, "org.renlebex.android/hub").setMethodCallHandler(new HubChannelHandler(this));
        new EventListener(messenger, "org.renlebex.android/notification_rules").setMethodCallHandler(new RulesChannelHandler(this));
        // The alarm channel created above gets its handler only now, backed by ringtoneHandler.
        ReminderScheduler.listener.setMethodCallHandler(new ActionHandler(ringtoneHandler, 1));
        new EventListener(messenger, "org.renlebex.android/device_state").setMethodCallHandler(new ActionHandler(new DeviceStateHandler(this), 21));
        new EventListener(messenger, "org.renlebex.android/dnd").setMethodCallHandler(new ActionHandler(new ActivityHolder(this), 2));
        new EventListener(messenger, "org.renlebex.android/clipboard").setMethodCallHandler(new ActionHandler(new ClipboardImageHandler(this), 9));
        AudioRecordingUtils recordings = new AudioRecordingUtils();
        recordings.activity = this;
        new EventListener(messenger, "org.renlebex.android/recordings").setMethodCallHandler(new ActionHandler(recordings, 3));
        new EventListener(messenger, "org.renlebex.android/phone").setMethodCallHandler(new ContactsChannelHandler(this, 1));
        new EventListener(messenger, "org.renlebex.android/contact_accounts").setMethodCallHandler(new ContactsChannelHandler(this, 2));
        new EventListener(messenger, "org.renlebex.android/device_info").setMethodCallHandler(new ContactsChannelHandler(this, 3));
        new EventListener(messenger, "org.renlebex.android/ringtones").setMethodCallHandler(new ContactsChannelHandler(this, 4));
        // Kept in a field because onActivityResult passes it every request code that the earlier
        // branches do not claim.
        smsState = new SmsState(this);
        new EventListener(messenger, "org.renlebex.android/sms_consent").setMethodCallHandler(new SmsRetrieverHandler(smsState));
        ScreenshotDetector screenshots = new ScreenshotDetector(this);
        screenshots.listener = new EventListener(messenger, "org.renlebex.android/screenshots");
        screenshots.listener.setMethodCallHandler(new EventRouter(screenshots, 11));
        ((EventListener) windowTracker.listener).setMethodCallHandler(new EventRouter(windowTracker, 0));
        ((EventListener) screenRecordHandler.channel).setMethodCallHandler(new EventRouter(screenRecordHandler, 10));
        new EventListener(messenger, "org.renlebex.android/phone_verification").setMethodCallHandler(new EventRouter(new TestTokenChannel(this, null), 1));
        new EventListener(messenger, "org.renlebex.android/messaging").setMethodCallHandler(new EventRouter(this, 5));
        new EventListener(messenger, "org.renlebex.android/sensors").setMethodCallHandler(new EventRouter(new SensorsPlugin(this), 13));
        SuspendHandler sms = new SuspendHandler(this);
        // The SMS handler shares ringtoneHandler.secondary, the same object that
        // onRequestPermissionsResult asks first.
        sms.permissions = ringtoneHandler.secondary;
        new EventListener(messenger, "org.renlebex.android/sms").setMethodCallHandler(new EventRouter(sms, 16));
        new EventListener(messenger, "org.renlebex.android/photo_filer").setMethodCallHandler(new MediaChannelHandler(new MediaStoreHelper(this, ringtoneHandler.secondary)));
        new EventListener(messenger, "org.renlebex.android/contacts_sync").setMethodCallHandler(new ActionHandler(new CompositeHandler(this), 10));
        new EventListener(messenger, "org.renlebex.android/image_picker").setMethodCallHandler(new io.flutter.plugins.imagepicker.ImagePickerPlugin(this));
        new EventListener(messenger, "org.renlebex.android/photo_manager").setMethodCallHandler(new com.fluttercandies.photo_manager.PhotoManagerPlugin(this));
        new EventListener(messenger, "org.renlebex.android/firebase_auth").setMethodCallHandler(new io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin());
        new EventListener(messenger, "org.renlebex.android/firebase_messaging").setMethodCallHandler(new io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin());
        new EventListener(messenger, "org.renlebex.android/shared_preferences").setMethodCallHandler(new io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin(this));
        new EventListener(messenger, "org.renlebex.android/secure_storage").setMethodCallHandler(new com.it_nomads.fluttersecurestorage.FlutterSecureStoragePlugin(this));
        EventListener link = new EventListener(messenger, "org.renlebex.android/truly_link");
        link.setMethodCallHandler(new LinkChannelHandler(this, link));
        EventListener music = new EventListener(messenger, "org.renlebex.android/music");
        music.setMethodCallHandler(new MusicChannelHandler(this, music));
        new EventListener(messenger, "org.renlebex.android/child_supervision").setMethodCallHandler(new EventRouter(new ChildSupervisionChannel(this), 7));
        // Registered on the application, so the listener receives lifecycle events for every
        // activity in the app, not only this one.
        getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleListener(screenshots));
    }

    /**
     * Builds a contact-data selection by account, always excluding deleted rows. Two empty strings
     * select rows with no account type and bind no arguments. Otherwise both values bind to the
     * type and name placeholders, even when only one of them is empty. For example, ("", "x")
     * yields account_type = ? with the arguments "" and "x".
     */
    public static Pair2 accountQuery(String account, String owner) {
        if (account.length() == 0 && owner.length() == 0) {
            return new Pair2("account_type IS NULL AND deleted = 0", new String[0]);
        }
        return new Pair2("account_type = ? AND account_name = ? AND deleted = 0", new String[]{account, owner});
    }

    /**
     * Keeps only the digit characters. Fewer than seven digits gives null, seven to ten digits are
     * returned as they are, and longer runs go through StringUtils.lastTenDigits. For example, "+1
     * (555) 123-4567" leaves 15551234567, which is eleven digits and so takes that call.
     */
    public static String normalizePhoneNumber(String value) throws IOException {
        if (value == null) return null;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (Character.isDigit(ch)) digits.append(ch);
        }
        String result = digits.toString();
        if (result.length() < 7) return null;
        return result.length() > 10 ? StringUtils.lastTenDigits(result) : result;
    }

    /**
     * Shows the activity over the lock screen and wakes the display. These calls exist only from
     * API 27, so on older devices nothing happens.
     */
    public final void setShowOnLockScreen(boolean visible) {
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(visible);
            setTurnScreenOn(visible);
        }
    }

    public static SharedChannel sharedChannel;
    /**
     * Answered with the picked file path, or with null, when request 6517 returns.
     */
    public MethodResultHandler pendingCallResult;
    public SmsState smsState;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches by request code. It first checks helpers that exist only as static instances,
        // then this activity's own handlers. Each branch takes its pending result out of its
        // holder and nulls the slot before answering, so a repeated result has nothing left to
        // answer. Codes that no branch claims go to smsState and then to the base class.
        String path;
        String title;
        AesGcmTemplateBuilder builder3;
        // AesGcmTemplateBuilder.instance is a static slot. When it is null, code 7421 falls
        // through to the later checks and ends at smsState or the base class.
        if ((builder3 = AesGcmTemplateBuilder.instance) != null && requestCode == 7421) {
            MethodResultHandler result = (MethodResultHandler)builder3.pendingResult;
            if (result == null) return;
            builder3.pendingResult = null;
            Uri pending = (Uri)builder3.pendingDeleteUri;
            builder3.pendingDeleteUri = null;
            // -1 is Activity.RESULT_OK; a cancel or any other code answers false.
            if (resultCode != -1) {
                result.success(Boolean.FALSE);
                return;
            }
            // From API 30 the confirmed request has already removed the item.
            if (Build.VERSION.SDK_INT >= 30 || pending == null) {
                result.success(Boolean.TRUE);
                return;
            }
            // Below API 30 the stored URI is deleted here, and true is returned only if at least
            // one row was removed; an exception counts as false.
            boolean removed = false;
            try {
                Activity activity = (Activity)builder3.activity;
                removed = activity.getContentResolver().delete(pending, null, null) > 0;
            }
            catch (Exception t) {
                removed = false;
            }
            result.success(removed ? Boolean.TRUE : Boolean.FALSE);
            return;
        }
        MediaStoreHelper store = MediaStoreRegistry.instance;
        // Same pattern as above, using the static MediaStoreRegistry.instance and code 7422.
        if (store != null && requestCode == 7422) {
            PendingMediaRequest request = (PendingMediaRequest)store.tintState;
            if (request == null) return;
            store.tintState = null;
            List files = (List)request.first;
            path = (String)request.second;
            MethodResultHandler methodResult = (MethodResultHandler)request.third;
            // A declined request is answered with store.queueIndex. An accepted one hands the file
            // list, the path and the result to a PendingMediaTask on the store's executor, away
            // from the UI thread.
            if (resultCode != -1) {
                methodResult.success(store.queueIndex);
                return;
            }
            ((ExecutorService)store.store).execute(new PendingMediaTask(store, files, path, methodResult, 12));
            return;
        }
        // Both role requests share one pending slot. pendingRequestCode, not the incoming code,
        // decides whether the dialer role or the SMS role is checked. The answer is the current
        // role state, whatever resultCode says.
        if (requestCode == 7310 || requestCode == 7311) {
            MethodResultHandler roleResult = this.callChannel.pendingResult;
            this.callChannel.pendingResult = null;
            if (roleResult != null) {
                boolean granted;
                if (this.callChannel.pendingRequestCode == 7310) {
                    granted = this.callChannel.isDefaultDialer();
                } else {
                    granted = SmsMessageHelper.isDefaultSmsApp(this.callChannel.activity);
                }
                roleResult.success(granted);
            }
            return;
        }
        MainActivity ctx = (MainActivity)this.screenRecordHandler.activity;
        if (requestCode == 7412) {
            MethodResultHandler result = (MethodResultHandler)this.screenRecordHandler.pendingResult;
            this.screenRecordHandler.pendingResult = null;
            // statusCallback is set before the foreground start and cleared again if that start
            // throws. Failures reach Dart as success values carrying a message, not as channel
            // errors.
            if (resultCode == -1 && data != null) {
                ScreenRecordService.statusCallback = new DispatchingLambda(14, this.screenRecordHandler, result);
                Intent intent = new Intent((Context)ctx, ScreenRecordService.class).putExtra("resultCode", resultCode).putExtra("data", data).putExtra("bubble", this.screenRecordHandler.bubble).putExtra("audio", this.screenRecordHandler.audio);
                intent.getClass();
                try {
                    PermissionChecker.startForegroundCompat((Context)ctx, intent);
                }
                catch (Exception e) {
                    ScreenRecordService.statusCallback = null;
                    if (result != null) {
                        result.success("Could not start recording: " + e.getMessage());
                    }
                }
            }
            else if (result != null) {
                result.success("Screen recording was not allowed.");
            }
        }
        else if (requestCode == 7503) {
            MethodResultHandler result = (MethodResultHandler)this.ringtoneHandler.pendingResult;
            this.ringtoneHandler.pendingResult = null;
            // A null picked URI is sent as the string silent, the default URI of type 4 is sent as
            // null, and any other sound is sent as its URI string. titleFor receives that same
            // value.
            if (resultCode == -1 && data != null) {
                Uri uri = (Uri)data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                String uriString = uri == null ? "silent" : uri.equals(RingtoneManager.getDefaultUri(4)) ? null : uri.toString();
                if (result != null) {
                    result.success(MapBuilder.mapOf(new Pair2("uri", uriString), new Pair2("title", this.ringtoneHandler.titleFor(uriString))));
                }
            }
            else if (result != null) {
                result.success(null);
            }
        }
        else if (requestCode == 6519) {
            MethodResultHandler result = pendingRingtoneResult;
            pendingRingtoneResult = null;
            Uri uri = null;
            // Unlike 7503, a missing pick here is answered with null rather than silent. If
            // loading the title fails, the URI is still returned with a null title.
            if (resultCode == -1 && data != null) {
                uri = (Uri)data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
            }
            if (uri == null) {
                if (result != null) {
                    result.success(null);
                }
            }
            else {
                title = null;
                try {
                    Ringtone r = RingtoneManager.getRingtone((Context)this, uri);
                    title = r != null ? r.getTitle((Context)this) : null;
                }
                catch (Exception t) {
                    title = null;
                }
                if (result != null) {
                    result.success(MapBuilder.mapOf(new Pair2("uri", uri.toString()), new Pair2("title", title)));
                }
            }
        }
        else if (requestCode == 6517) {
            title = null;
            // A cancel, missing data or a failing extraction all answer null, and the slot is
            // cleared even when no result was pending.
            if (resultCode == -1 && data != null) {
                try {
                    new FilePicker((Context)this, new PickerOptions());
                    String result = FilePicker.extractPath(data);
                    path = result;
                    title = path;
                }
                catch (Exception e) {}
            }
            if (pendingCallResult != null) pendingCallResult.success(title);
            pendingCallResult = null;
        }
        else if (smsState != null && smsState.onActivityResult(requestCode, resultCode, data)) {
        }
        else {
            // Reached when smsState is still null or does not claim the code.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Work guarded by savedInstanceState == null is not replayed when the activity is rebuilt
        // from saved state: the call-answer action, the reminder intent and place routing. The
        // call extras and the lock-screen flag are applied on every create.
        super.onCreate(savedInstanceState);
        this.callChannel.extras = IntentAddressMapper.toDataMap(getIntent());
        Intent launch = getIntent();
        if (launch != null && launch.getBooleanExtra("inCall", false)) {
            setShowOnLockScreen(true);
        }
        if (savedInstanceState == null) {
            Intent i = getIntent();
            if (i != null && ObjectEquality.areEqual(i.getAction(), "org.renlebex.android.TRULY_CALL_ANSWER")) {
                String cid = i.getStringExtra("trulyCallId");
                if (cid != null) {
                    NotificationHelper.onCallAction(this, "org.renlebex.android.TRULY_CALL_ANSWER", cid);
                }
            }
        }
        if (savedInstanceState == null) ReminderScheduler.INSTANCE.handleIntent(this, getIntent(), false);
        // When PlaceIcons.routeIntent returns true and this activity is the task's root, it
        // finishes right away.
        if (savedInstanceState == null && PlaceIcons.routeIntent(this, getIntent()) && isTaskRoot()) finish();
    }

    @Override
    public final void onDestroy() {
        // A pending recreation keeps notification 7301; any other destroy cancels it.
        if (!recreatePending) {
            NotificationManager nm = (NotificationManager)getSystemService(NotificationManager.class);
            if (nm != null) nm.cancel(7301);
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Repeats the launch handling for an intent delivered to the running activity, without the
        // saved-state guards. It also sends the intent's data map to Dart as an action event, and
        // passes true where onCreate passes false to the reminder handler.
        intent.getClass();
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("inCall", false)) {
            setShowOnLockScreen(true);
        }
        if (ObjectEquality.areEqual(intent.getAction(), "org.renlebex.android.TRULY_CALL_ANSWER")) {
            String cid = intent.getStringExtra("trulyCallId");
            if (cid != null) {
                NotificationHelper.onCallAction(this, "org.renlebex.android.TRULY_CALL_ANSWER", cid);
            }
        }
        Map action = IntentAddressMapper.toDataMap(intent);
        if (action != null) {
            EventListener listener = this.callChannel.eventSink;
            // Sent only after configureFlutterEngine has set eventSink; an action arriving before
            // that is not sent from here.
            if (listener != null) listener.send("action", action, null);
        }
        ReminderScheduler.INSTANCE.handleIntent(this, intent, true);
        PlaceIcons.routeIntent(this, intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissions.getClass();
        grantResults.getClass();
        // The shared permission object gets the first look at every code, and when it claims one
        // nothing else runs.
        if (this.ringtoneHandler.secondary.onPermissionsResult(requestCode)) return;
        if (requestCode == 7312) {
            PermissionsCallback cb2 = this.callChannel.pendingCallback;
            this.callChannel.pendingCallback = null;
            // Counts as granted only when the array is non-empty and every entry is 0, which is
            // PERMISSION_GRANTED; an empty array counts as denied.
            if (cb2 != null) cb2.invoke(grantResults.length != 0 && Arrays.stream(grantResults).allMatch(grant -> grant == 0));
            return;
        }
        if (requestCode == 7413) {
            MethodResultHandler recordResult = (MethodResultHandler)this.screenRecordHandler.pendingResult;
            MainActivity recordContext = (MainActivity)this.screenRecordHandler.activity;
            if (recordResult != null) {
                // When a result is waiting, recording starts even after a denial. Each optional
                // feature whose permission was refused, camera bubble or audio, is switched off on
                // its own.
                if (this.screenRecordHandler.bubble && PermissionChecker.checkPermission((Context)recordContext, "android.permission.CAMERA") != 0) {
                    this.screenRecordHandler.bubble = false;
                }
                if (this.screenRecordHandler.audio && PermissionChecker.checkPermission((Context)recordContext, "android.permission.RECORD_AUDIO") != 0) {
                    this.screenRecordHandler.audio = false;
                }
                this.screenRecordHandler.startRecording();
            }
            return;
        }
        // Every code other than 6518 goes to the base class.
        if (requestCode != 6518) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        MethodResultHandler result = pendingPermissionResult;
        pendingPermissionResult = null;
        // Numbers are read whatever the user chose, because getPhoneNumbers itself returns an
        // empty list when the permission is missing.
        if (result != null) result.success(this.getPhoneNumbers());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reports the place on the places channel. getPlace is used first, then the entry stored
        // under this class name in PlaceIcons.LAST_PLACES, then the empty string. The window value
        // is getPlace itself and may be null. For MapWindow, both place and window are map.
        if (!recreatePending && windowTracker != null) {
            ContextProvider ctxProvider = windowTracker;
            MainActivity context = (MainActivity)ctxProvider.context;
            String reported = context.getPlace();
            if (reported == null) {
                Map places = PlaceIcons.LAST_PLACES;
                String name = ((MainActivity)ctxProvider.context).getClass().getName();
                reported = (String)places.get(name);
                if (reported == null) reported = "";
            }
            EventListener listener = (EventListener)ctxProvider.listener;
            if (listener != null) {
                listener.send("show", MapBuilder.mapOf(new Pair2("place", reported), new Pair2("window", context.getPlace())), null);
            }
        }
        // The link service starts only when the controller says a link is needed and
        // TrulyLinkService is not marked as started, so repeated resumes do not start it again.
        if (TrulyLinkController.isLinkRequired((Context)this) && !TrulyLinkService.started) {
            TrulyLinkController.startLinkService((Context)this);
        }
    }

    /**
     * Collects the device's own numbers without duplicates, in subscription order. It uses
     * getPhoneNumber from API 33 and SubscriptionInfo.getNumber before that. Only when no
     * subscription gives a non-blank number does it fall back to getLine1Number. Without
     * READ_PHONE_NUMBERS (READ_PHONE_STATE before API 26) it returns an empty list, and an
     * exception keeps whatever was collected so far.
     */
    public final List getPhoneNumbers() {
        int permission = PermissionChecker.checkPermission((Context)this, Build.VERSION.SDK_INT >= 26 ? "android.permission.READ_PHONE_NUMBERS" : "android.permission.READ_PHONE_STATE");
        if (permission != 0) return EmptyList.INSTANCE;
        Set result = new LinkedHashSet();
        String line = null;
        try {
            Object subService = this.getSystemService("telephony_subscription_service");
            // Each service lookup is type-checked, so a missing service gives null instead of a
            // cast failure.
            SubscriptionManager manager = subService instanceof SubscriptionManager ? (SubscriptionManager)subService : null;
            Object phoneService = this.getSystemService("phone");
            TelephonyManager telephonyManager = phoneService instanceof TelephonyManager ? (TelephonyManager)phoneService : null;
            List subscriptions = manager != null ? manager.getActiveSubscriptionInfoList() : null;
            if (subscriptions == null) subscriptions = EmptyList.INSTANCE;
            for (SubscriptionInfo subscription : (List<SubscriptionInfo>)subscriptions) {
                String number = null;
                if (Build.VERSION.SDK_INT >= 33) {
                    if (manager != null) number = manager.getPhoneNumber(subscription.getSubscriptionId());
                } else {
                    number = subscription.getNumber();
                }
                if (number != null && !StringUtils.isBlank(number)) {
                    result.add(number);
                }
            }
            if (result.isEmpty()) {
                line = telephonyManager != null ? telephonyManager.getLine1Number() : null;
                if (line != null && !StringUtils.isBlank(line)) result.add(line);
            }
        }
        catch (Exception exception) {}
        return CollectionUtils.toList(result);
    }

    @Override
    public final void onStart() {
        // When recreatePending is set, the activity rebuilds itself as it starts; the new instance
        // begins with the field false.
        super.onStart();
        if (recreatePending) {
            recreate();
        }
    }
}
