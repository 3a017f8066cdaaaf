/*
 * Routes many unrelated callbacks through one class: each instance holds an integer variant and a
 * target object, and every interface method casts the target to whatever that variant needs before
 * acting on it. Most of the code answers method-channel calls for app icon aliases, test-token
 * verification, messaging tokens and notification permission, screen recording with an overlay
 * bubble, screenshot files, sensor sampling rates, SMS work and child-supervision usage data.
 * Asynchronous results come back through new instances of this same class. Those instances are
 * built with variants 2, 3, 6, 14 and 15 and act as task success, completion and failure listeners
 * that forward to a MethodResultCallback or CallbackAdapter. The remaining methods are small
 * adapters for event storage, subtitles, camera stream updates, view filtering, caption parsing,
 * screen flash and video frames.
 */
package unnamed;

import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.mlkit.nl.smartreply.SmartReplyGenerator;
import com.google.mlkit.nl.smartreply.TextMessage;

import dev.fluttercommunity.plus.sensors.SensorStreamHandler;
import dev.fluttercommunity.plus.sensors.SensorsPlugin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.renlebex.android.ChildSupervisionService;
import org.renlebex.android.MainActivity;
import org.renlebex.android.ScreenRecordService;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;

/**
 * Shared body of several small callbacks; {@link #variant} selects which one runs
 * and {@link #target} holds the object it works on.
 */
public final class EventRouter implements MethodCallHandler, OnSuccessListener, OnCompleteListener, ValueSink, ViewFilter,
        ConnectionListener, OnFailureListener, SeiMessageConsumer, FlashCompletionListener, FutureResolver, VideoSink,
        LockedSection {
    /**
     * Selects the branch taken by the multi-branch callbacks (accept, consume, onComplete,
     * onMethodCall, onSuccess); the methods with a single body ignore it.
     */
    public final int variant;
    /**
     * The object each callback works on; its runtime type must match what the chosen method and
     * variant cast it to, or a ClassCastException is thrown when the callback fires.
     */
    public final Object target;

    /**
     * Constructor taking variant first; the middle argument is not kept in any field.
     */
    public EventRouter(int variant, Object extra, Object target) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Clears the dropped-event table and stamps the metrics upload time inside one transaction, so
     * both changes commit together or neither does.
     */
    @Override
    public Object execute() {
        // The target must expose an EventStore through its store field; the database and clock
        // both come from that store.
        EventStore store = (EventStore) ((StoreOwner) target).store;
        SQLiteDatabase database = store.getDatabase();
        database.beginTransaction();
        try {
            // Every row is deleted; no WHERE clause limits which dropped events go.
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            // The clock value is concatenated straight into the SQL text, so the update statement
            // is compiled anew on every call.
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                    .execute();
            // Marking success must come after both statements; if either throws, this line is
            // skipped and endTransaction rolls both back.
            database.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike so the transaction is never left open on the
            // database.
            database.endTransaction();
        }
        return null;
    }

    /**
     * Variant 18 queues a subtitle sample and possibly writes it, variant 19 forwards cues to a
     * CueSink, and every other variant passes the value to an UpdateListener as UpdateInfo.
     */
    @Override
    public void accept(Object o) {
        switch (variant) {
            case 18:
                {
                    SubtitleWriter writer = (SubtitleWriter) target;
                    TimedCues cues = (TimedCues) o;
                    // The sample keeps the cue start time and an encoded payload of the duration
                    // plus the cue list; the end time is used only for the write check below.
                    CueSample sample = new CueSample(cues.startTimeUs, CueSerializer.encode(cues.durationUs, cues.cues));
                    // Each sample is kept in the writer's list whether or not it is written now.
                    writer.samples.add(sample);
                    // Read once into a local so both halves of the condition test the same value.
                    long seekTimeUs = writer.seekTimeUs;
                    // -9223372036854775807 marks an unset seek position
                    if (seekTimeUs == -9223372036854775807L || cues.endTimeUs >= seekTimeUs) {
                        // A sample is written only if no seek is set or the cue ends at or after
                        // the seek time: with seek 5000000 us, a cue ending at 4000000 us is
                        // queued but not written, one ending at 5000000 us is written.
                        writer.writeSample(sample);
                    }
                    return;
                }
            case 19:
                ((CueSink) target).onCues((TimedCues) o);
                return;
            default:
                ((UpdateListener) target).onUpdate((UpdateInfo) o);
                return;
        }
    }

    /**
     * Tags the camera capture config with this completer, hooks a repeating callback that can
     * complete it, and returns a label for debugging the future.
     */
    @Override
    public Object attachCompleter(FutureCompleter completer) {
        StreamUpdateRequest request = (StreamUpdateRequest) target;
        // The completer's hash code is the tag; the same value is printed in the returned label,
        // so a tag seen in capture results can be matched to its label.
        Integer tag = completer.hashCode();
        ((TagBundle) request.configBuilder.tagBundle).tags.put("androidx.camera.video.VideoCapture.streamUpdate", tag);
        // Shared between the capture callback and the cancel action so they can agree on whether
        // the update has already happened.
        AtomicBoolean updated = new AtomicBoolean(false);
        UpdateCaptureCallback callback = new UpdateCaptureCallback(updated, completer, request);
        // The cancellation listener is added before the callback is registered; it runs on the
        // direct executor, so on cancel it runs on the thread that cancels.
        completer.addCancellationListener(new CancelAction(updated, request, callback, 14),
                DirectExecutors.directExecutor());
        // Registered last, after both the tag and the cancellation handling are in place.
        request.configBuilder.addRepeatingCallback(callback);
        // With a completer hash of 0x1a2b this returns
        // "androidx.camera.video.VideoCapture.streamUpdate[0x1a2b]".
        return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                Integer.valueOf(completer.hashCode()));
    }

    /**
     * Accepts a view when it is an instance of any class in the target array, including
     * subclasses; an empty array accepts no view.
     */
    @Override
    public boolean matches(View view) {
        Class[] classes = (Class[]) target;
        for (Class c : classes) {
            if (c.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the new connection on the holder, replacing any earlier one.
     */
    @Override
    public void onConnected(Connection connection) {
        ((ConnectionHolder) target).connection = connection;
    }

    /**
     * Variant 12 uses the general consume path and every other variant the CC data path; both
     * write into the reader's caption outputs.
     */
    @Override
    public void consume(long timeUs, ParsableBytes data) {
        SeiPayloadReader reader = (SeiPayloadReader) target;
        switch (variant) {
            case 12:
                CaptionUtil.consume(timeUs, data, reader.outputs);
                return;
            default:
                CaptionUtil.consumeCcData(timeUs, data, reader.outputs);
                return;
        }
    }

    /**
     * Completes the pending screen-flash listener while holding the state lock so no other thread
     * can swap it during completion.
     */
    @Override
    public void onCompleted() {
        ScreenFlashState state = (ScreenFlashState) target;
        synchronized (state.lock) {
            // A missing listener is only logged; completePendingListener is still called in that
            // case.
            if (state.pendingListener == null) {
                CameraLogger.warn("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            state.completePendingListener();
        }
    }

    /**
     * Variant 6 delivers a messaging token to a callback; any other variant treats the target as
     * an Intent and completes its wakeful work.
     */
    @Override
    public void onComplete(Task task) {
        switch (variant) {
            case 6:
                {
                    MethodResultCallback callback = (MethodResultCallback) target;
                    // A failed task is logged with its exception, and the callback still runs so
                    // the caller always gets an answer.
                    if (!task.isSuccessful()) {
                        Log.w("RenleBexFCM", "token: " + task.getException());
                    }
                    // The result is read only when the task succeeded; a failure gives null
                    // instead of calling getResult, which would throw.
                    callback.invoke(task.isSuccessful() ? (String) task.getResult() : null);
                    return;
                }
            default:
                WakefulIntents.complete((Intent) target);
                return;
        }
    }

    /**
     * Every failure, whatever the exception, is answered with an empty list; the smart-reply
     * request below uses this with variant 15.
     */
    @Override
    public void onFailure(Exception e) {
        ((MethodResultCallback) target).invoke(EmptyList.INSTANCE);
    }

    /**
     * Passes each frame to the static helper together with the VideoSource target.
     */
    @Override
    public void onFrame(VideoFrame frame) {
        VideoSource.b((VideoSource) target, frame);
    }

    /**
     * Each variant serves one method channel; within a variant the method name picks the action,
     * and unknown or null names get notImplemented.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        switch (variant) {
            case 0:
                {
                    // The target must provide a MainActivity as its context; every icon action
                    // goes through its package manager.
                    MainActivity activity = (MainActivity) ((ContextProvider) target).context;
                    String method = call.method;
                    if (method != null) {
                        switch (method) {
                            // Remembers the last place per activity class name; a missing place
                            // leaves the old entry as is and the call still succeeds.
                            case "placeChanged":
                                {
                                    String place = (String) call.argument("place");
                                    if (place != null) {
                                        PlaceIcons.LAST_PLACES.put(activity.getClass().getName(), place);
                                    }
                                    result.success(null);
                                    return;
                                }
                            case "open":
                                {
                                    String place = (String) call.argument("place");
                                    // A missing place argument is looked up as the empty string
                                    // rather than passed as null.
                                    Boolean open = PlaceIcons.isOpen(activity, place != null ? place : "");
                                    result.success(open);
                                    return;
                                }
                            case "icons":
                                {
                                    // Builds a map from each place key to whether its icon
                                    // component is currently enabled, in the order PLACES yields
                                    // them.
                                    Iterable places = PlaceIcons.PLACES;
                                    // Capacity is taken from the place count but raised to at
                                    // least 16, so a small list still gets the default map size.
                                    int capacity = MapBuilder.mapCapacity(CollectionSizes.sizeOrDefault(places, 10));
                                    Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                                    for (Pair2 entry : (Iterable<Pair2>) places) {
                                        Object key = entry.first;
                                        // A key with no icon class maps to false without asking
                                        // the package manager.
                                        Class iconClass = PlaceIcons.classForPlace((String) key);
                                        ComponentName componentName;
                                        if (iconClass == null) {
                                            componentName = null;
                                        } else {
                                            // The component name is the icon prefix plus the
                                            // class's simple name; a class Foo gives
                                            // "org.renlebex.android.icon.Foo".
                                            componentName = new ComponentName(activity.getPackageName(),
                                                    "org.renlebex.android.icon.".concat(iconClass.getSimpleName()));
                                        }
                                        // Only an enabled setting of exactly 1 counts as true, the
                                        // same value setIcon writes when turning an icon on; any
                                        // other setting gives false.
                                        map.put(key,
                                                componentName == null ? false
                                                : activity.getPackageManager().getComponentEnabledSetting(componentName) == 1);
                                    }
                                    result.success(map);
                                    return;
                                }
                            case "current":
                                {
                                    // The reply always has three keys: enabled is always true,
                                    // place comes from the activity and last may be null if no
                                    // placeChanged arrived for this activity class.
                                    Pair2[] entries = new Pair2[3];
                                    entries[0] = new Pair2("enabled", Boolean.TRUE);
                                    entries[1] = new Pair2("place", activity.getPlace());
                                    entries[2] = new Pair2("last", PlaceIcons.LAST_PLACES.get(activity.getClass().getName()));
                                    result.success(MapBuilder.mapOf(entries));
                                    return;
                                }
                            // Enables or disables the icon component for a place; the reply is
                            // true when a setting was written and false when the place has no icon
                            // class.
                            case "setIcon":
                                {
                                    String place = (String) call.argument("place");
                                    String placeName = place != null ? place : "";
                                    // Only a Boolean TRUE counts as on; a missing or non-Boolean
                                    // argument turns the icon off.
                                    boolean on = Objects.equals(call.argument("on"), Boolean.TRUE);
                                    Class iconClass = PlaceIcons.classForPlace(placeName);
                                    ComponentName componentName = null;
                                    if (iconClass != null) {
                                        componentName = new ComponentName(activity.getPackageName(),
                                                "org.renlebex.android.icon.".concat(iconClass.getSimpleName()));
                                    }
                                    boolean changed;
                                    if (componentName == null) {
                                        changed = false;
                                    } else {
                                        // Writes state 1 for on and 2 for off, with flags 1; the
                                        // reply does not report whether the state actually
                                        // changed.
                                        activity.getPackageManager().setComponentEnabledSetting(componentName, on ? 1 : 2, 1);
                                        changed = true;
                                    }
                                    result.success(changed);
                                    return;
                                }
                            default:
                                break;
                        }
                    }
                    // Reached both for a null method name and for any name the switch does not
                    // handle.
                    result.notImplemented();
                    return;
                }
            case 1:
                {
                    // Test-token calls: supported and verify both look the token up by the
                    // testToken argument and reply later from the task.
                    TestTokenChannel channel = (TestTokenChannel) target;
                    String method = call.method;
                    if (Objects.equals(method, "supported")) {
                        TestToken token = channel.find((String) call.argument("testToken"));
                        // An unknown token answers false straight away, without starting a task.
                        if (token == null) {
                            result.success(Boolean.FALSE);
                        } else {
                            try {
                                Task task = token.getVerificationSupportInfo();
                                MethodResultCallback callback = new MethodResultCallback(result, 2);
                                // The success value goes through a variant-2 router to the
                                // callback; failures are answered by FailureReply, not by this
                                // class.
                                task.addOnSuccessListener(new EventRouter(callback, 2))
                                        .addOnFailureListener(new FailureReply(result, 6));
                            } catch (Exception e) {
                                // Only exceptions thrown while starting the task land here;
                                // failures inside the task go to the failure listener.
                                result.success(Boolean.FALSE);
                            }
                        }
                    } else if (Objects.equals(method, "verify")) {
                        TestToken token = channel.find((String) call.argument("testToken"));
                        if (token == null) {
                            // Unlike supported, verify answers null rather than false when the
                            // token is missing or the start throws.
                            result.success(null);
                        } else {
                            try {
                                // Verification needs the channel's activity, which must be an
                                // Activity when this runs.
                                Activity activity = (Activity) channel.activity;
                                Task task = token.startVerification(activity);
                                MethodResultCallback callback = new MethodResultCallback(result, 3);
                                // Same pattern as supported, but with callback kind 3, router
                                // variant 3 and failure kind 7.
                                task.addOnSuccessListener(new EventRouter(callback, 3))
                                        .addOnFailureListener(new FailureReply(result, 7));
                            } catch (Exception e) {
                                result.success(null);
                            }
                        }
                    } else {
                        result.notImplemented();
                    }
                    return;
                }
            case 5:
                {
                    // The target is the activity, which may be null; only askNotifications checks
                    // for that.
                    Activity activity = (Activity) target;
                    String method = call.method;
                    if (Objects.equals(method, "token")) {
                        MethodResultCallback callback = new MethodResultCallback(result, 4);
                        // With no initialized app the token is answered null immediately, so
                        // FirebaseMessaging.getInstance is never called in that state.
                        if (FirebaseApps.getApps().isEmpty()) {
                            callback.invoke(null);
                        } else {
                            try {
                                // The token arrives later through a variant-6 router, which logs
                                // failures and passes null.
                                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new EventRouter(callback, 6));
                            } catch (Exception e) {
                                // Synchronous failures are logged with the same tag as
                                // asynchronous ones and also answered with null.
                                Log.w("RenleBexFCM", "token: " + e);
                                callback.invoke(null);
                            }
                        }
                    } else if (Objects.equals(method, "askNotifications")) {
                        // Requests the notification permission only on API 33 or later, only with
                        // an activity and only when it is not yet granted.
                        if (activity != null && Build.VERSION.SDK_INT >= 33
                                && PermissionChecker.checkPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                            PermissionChecker.requestPermissions(activity,
                                    new String[]{"android.permission.POST_NOTIFICATIONS"}, 7302);
                        }
                        // Replies at once; the reply does not wait for, or report, the user's
                        // choice.
                        result.success(null);
                    } else {
                        result.notImplemented();
                    }
                    return;
                }
            case 10:
                {
                    // Screen-recording calls; recording state is read from the static flag on
                    // ScreenRecordService, while bubble, audio and the pending reply live on the
                    // channel.
                    FinishedChannelHolder channel = (FinishedChannelHolder) target;
                    String method = call.method;
                    if (method != null) {
                        switch (method) {
                            case "isRecording":
                                {
                                    Boolean recording = ScreenRecordService.recording;
                                    result.success(recording);
                                    return;
                                }
                            case "stop":
                                {
                                    // Stop is sent only while recording; otherwise the call is
                                    // just acknowledged.
                                    if (ScreenRecordService.recording) {
                                        ((MainActivity) channel.activity)
                                                .startService(new Intent((MainActivity) channel.activity, ScreenRecordService.class)
                                                .setAction("org.renlebex.android.SCREEN_RECORD_STOP"));
                                    }
                                    result.success(null);
                                    return;
                                }
                            case "start":
                                {
                                    if (ScreenRecordService.recording) {
                                        // A second start while recording replies with a message
                                        // string instead of null.
                                        result.success("Already recording.");
                                        return;
                                    }
                                    Boolean bubble = (Boolean) call.argument("bubble");
                                    // Bubble defaults to true when absent, but is turned off
                                    // whenever the app may not draw overlays, so it can be true
                                    // only with that permission.
                                    channel.bubble = (bubble != null ? bubble.booleanValue() : true)
                                            && Settings.canDrawOverlays((MainActivity) channel.activity);
                                    Boolean audio = (Boolean) call.argument("audio");
                                    // Audio defaults to true when the argument is absent.
                                    channel.audio = audio != null ? audio.booleanValue() : true;
                                    MethodResultHandler previous = channel.pendingResult;
                                    // An earlier start still waiting is answered before its reply
                                    // is replaced, so that caller does not wait forever.
                                    if (previous != null) {
                                        previous.success("Started again.");
                                    }
                                    // This reply is kept, not answered here; it stays pending
                                    // until recording starts or another start replaces it.
                                    channel.pendingResult = result;
                                    // Example: bubble on, audio off, API 34 gives CAMERA and
                                    // POST_NOTIFICATIONS; with both off on API 30 the list is
                                    // empty.
                                    ArrayList permissions = new ArrayList();
                                    if (channel.bubble) {
                                        permissions.add("android.permission.CAMERA");
                                    }
                                    if (channel.audio) {
                                        permissions.add("android.permission.RECORD_AUDIO");
                                    }
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        permissions.add("android.permission.POST_NOTIFICATIONS");
                                    }
                                    List requested = permissions;
                                    ArrayList missing = new ArrayList<>();
                                    ListIterator iterator = requested.listIterator(0);
                                    while (iterator.hasNext()) {
                                        Object next = iterator.next();
                                        if (PermissionChecker.checkPermission((MainActivity) channel.activity, (String) next) != 0) {
                                            missing.add(next);
                                        }
                                    }
                                    // With nothing missing, recording starts right away; the
                                    // pending reply is left for startRecording to handle.
                                    if (missing.isEmpty()) {
                                        channel.startRecording();
                                        return;
                                    }
                                    // Only the permissions not yet granted are requested, with
                                    // request code 7413; recording then depends on the permission
                                    // result handling elsewhere.
                                    PermissionChecker.requestPermissions((MainActivity) channel.activity,
                                            (String[]) missing.toArray(new String[0]), 7413);
                                    return;
                                }
                            case "openOverlaySettings":
                                // Opens the overlay permission screen for this package; true means
                                // the activity started, not that permission was granted.
                                try {
                                    ((MainActivity) channel.activity)
                                            .startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                            Uri.parse("package:" + ((MainActivity) channel.activity).getPackageName())));
                                    result.success(Boolean.TRUE);
                                    return;
                                } catch (Exception e) {
                                    result.success(Boolean.FALSE);
                                    return;
                                }
                            case "bubbleSettings":
                                {
                                    // A missing size stores null, and the resize step below then
                                    // skips resizing.
                                    ZoomController.sizeFraction = (Double) call.argument("size");
                                    List matrixValues = (List) call.argument("matrix");
                                    float[] matrix;
                                    // Each number is converted through double to float; a null
                                    // list stores a null matrix.
                                    if (matrixValues != null) {
                                        ArrayList values = new ArrayList<>(CollectionSizes.sizeOrDefault(matrixValues, 10));
                                        for (Number number : (Iterable<Number>) matrixValues) {
                                            values.add(Float.valueOf((float) number.doubleValue()));
                                        }
                                        matrix = kotlin.collections.CollectionsKt.toFloatArray(values);
                                    } else {
                                        matrix = null;
                                    }
                                    ZoomController.matrix = matrix;
                                    Double light = (Double) call.argument("light");
                                    // Defaults when arguments are absent: light 0.0, lightLast
                                    // 0.5, lightColor -1, lightHidden false.
                                    ZoomController.light = light != null ? light.doubleValue() : 0.0;
                                    Double lightLast = (Double) call.argument("lightLast");
                                    ZoomController.lightLast = lightLast != null ? lightLast.doubleValue() : 0.5;
                                    Number lightColor = (Number) call.argument("lightColor");
                                    ZoomController.lightColor = (lightColor == null ? Integer.valueOf(-1) : lightColor).intValue();
                                    Boolean lightHidden = (Boolean) call.argument("lightHidden");
                                    ZoomController.lightHidden = lightHidden != null ? lightHidden.booleanValue() : false;
                                    // The new settings are applied to the visible bubble only if
                                    // one exists; otherwise they are just stored in the static
                                    // fields.
                                    ZoomController bubble = ZoomController.current;
                                    if (bubble != null) {
                                        Number size = ZoomController.sizeFraction;
                                        Integer pixels;
                                        if (size != null) {
                                            // Size is a fraction of the bubble's base size: 0.5
                                            // with a base of 300 gives 150 pixels, truncated
                                            // toward zero.
                                            pixels = (int) (size.doubleValue() * bubble.baseSize());
                                        } else {
                                            pixels = null;
                                        }
                                        // Resizes only when the clamped size differs from the
                                        // current size; the unclamped pixel value is what is
                                        // passed to setSize.
                                        if (pixels != null
                                                && kotlin.ranges.RangesKt.coerceIn(pixels.intValue(), bubble.minSize, bubble.maxSize) != bubble.currentSize) {
                                            bubble.setSize(pixels, false);
                                        }
                                        // Filter and light are refreshed even when the size did
                                        // not change, so the new matrix and light values take
                                        // effect.
                                        bubble.updateFilter();
                                        bubble.updateLight();
                                    }
                                    result.success(null);
                                    return;
                                }
                            case "canOverlay":
                                {
                                    Boolean canOverlay = Settings.canDrawOverlays((MainActivity) channel.activity);
                                    result.success(canOverlay);
                                    return;
                                }
                            default:
                                break;
                        }
                    }
                    result.notImplemented();
                    return;
                }
            case 11:
                {
                    // File calls; a missing file argument is treated as the empty string before
                    // any check.
                    ScreenshotDetector channel = (ScreenshotDetector) target;
                    String method = call.method;
                    if (Objects.equals(method, "exists")) {
                        String file = (String) call.argument("file");
                        Boolean exists = channel.fileExists(file != null ? file : "");
                        result.success(exists);
                    } else if (Objects.equals(method, "open")) {
                        String file = (String) call.argument("file");
                        String path = file != null ? file : "";
                        boolean opened;
                        if (path.startsWith("content://") && channel.fileExists(path)) {
                            try {
                                Uri uri = Uri.parse(path);
                                // Opens the URI in a viewer with an image type; any exception from
                                // parsing or starting the activity answers false.
                                channel.activity.startActivity(new Intent("android.intent.action.VIEW")
                                        .setDataAndType(uri, "image/*").addFlags(1));
                                opened = true;
                            } catch (Exception e) {
                                opened = false;
                            }
                        } else {
                            opened = false;
                        }
                        result.success(opened);
                    } else {
                        result.notImplemented();
                    }
                    return;
                }
            case 13:
                {
                    // Each method name maps to the stream handler whose sampling period it
                    // changes; unknown names leave the handler null.
                    SensorsPlugin plugin = (SensorsPlugin) target;
                    String method = call.method;
                    SensorStreamHandler handler;
                    if (method != null) {
                        switch (method) {
                            case "setAccelerationSamplingPeriod":
                                handler = plugin.accelerometerStreamHandler;
                                break;
                            case "setMagnetometerSamplingPeriod":
                                handler = plugin.magnetometerStreamHandler;
                                break;
                            case "setUserAccelerometerSamplingPeriod":
                                handler = plugin.userAccelStreamHandler;
                                break;
                            case "setGyroscopeSamplingPeriod":
                                handler = plugin.gyroscopeStreamHandler;
                                break;
                            case "setBarometerSamplingPeriod":
                                handler = plugin.barometerStreamHandler;
                                break;
                            default:
                                handler = null;
                                break;
                        }
                    } else {
                        handler = null;
                    }
                    if (handler != null) {
                        // The raw call arguments are expected to be an Integer; any other type
                        // throws a ClassCastException here.
                        handler.samplingPeriod = (Integer) call.arguments;
                        SensorManager sensorManager = handler.sensorManager;
                        SensorEventListener listener = handler.listener;
                        // re-register so the new sampling period takes effect
                        if (listener != null) {
                            // Unregistering and registering again is what applies the new period
                            // to a listener already registered; when no listener is set, the
                            // period is only stored.
                            sensorManager.unregisterListener(listener);
                            sensorManager.registerListener(handler.listener, handler.sensor, handler.samplingPeriod);
                        }
                    }
                    // Success is sent only for a known sensor, after the period is stored.
                    if (handler != null) {
                        result.success(null);
                    } else {
                        result.notImplemented();
                    }
                    return;
                }
            case 16:
                {
                    // SMS calls: most hand a task to runTask, reads go through runReadTask, and
                    // sends first pass through the permission requester.
                    SuspendHandler channel = (SuspendHandler) target;
                    String[] smsPermissions = SuspendHandler.SMS_PERMISSIONS;
                    ActivityRef requester = channel.permissions;
                    Number number = (Number) call.argument("threadId");
                    // The thread id is read for every method and defaults to 0 when absent, though
                    // only a few tasks use it.
                    long threadId = number != null ? number.longValue() : 0L;
                    String method = call.method;
                    if (method != null) {
                        switch (method) {
                            case "threadFor":
                                channel.runTask(result, new SmsCommandHandler(channel, call, 9));
                                return;
                            case "threads":
                                {
                                    // Ask defaults to true; only an explicit false skips asking
                                    // for permission.
                                    boolean ask = !Objects.equals(call.argument("ask"), Boolean.FALSE);
                                    channel.runReadTask(result, ask, new ContactsAndCallDataTask(channel, 5));
                                    return;
                                }
                            case "birthdays":
                                channel.runReadTask(result, true, new ContactsAndCallDataTask(channel, 3));
                                return;
                            case "recent":
                                channel.runReadTask(result, true, new SmsCommandHandler(channel, call, 8));
                                return;
                            case "search":
                                channel.runReadTask(result, true, new SmsCommandHandler(channel, call, 6));
                                return;
                            case "setSettings":
                                {
                                    Context context = (MainActivity) channel.activity;
                                    Boolean enabled = Boolean.TRUE;
                                    // Delivery reports are stored as enabled only when the
                                    // argument is exactly TRUE; the reply is always TRUE.
                                    boolean deliveryReports = Objects.equals(call.argument("deliveryReports"), enabled);
                                    context.getApplicationContext().getSharedPreferences("sms_settings", 0).edit()
                                            .putBoolean("deliveryReports", deliveryReports).apply();
                                    result.success(enabled);
                                    return;
                                }
                            case "totals":
                                channel.runReadTask(result, true, new SmsCommandHandler(channel, call, 5));
                                return;
                            case "deleteThread":
                                channel.runTask(result, new ThreadTask(channel, threadId, 1));
                                return;
                            case "schedule":
                                channel.runTask(result, new SmsCommandHandler(channel, call, 1));
                                return;
                            case "searchTerms":
                                channel.runReadTask(result, true, new SmsCommandHandler(call, channel));
                                return;
                            case "messages":
                                channel.runReadTask(result, true, new MessagesTask(channel, threadId, call));
                                return;
                            case "scheduled":
                                channel.runTask(result, new SmsCommandHandler(channel, call, 2));
                                return;
                            case "bans":
                                channel.runTask(result, new ContactsAndCallDataTask(channel, 0));
                                return;
                            case "send":
                                // Sending waits on the SMS permissions; the action receives the
                                // reply and the call and answers once the requester runs it.
                                requester.invoke(smsPermissions, new SmsSendAction(channel, result, call, 1));
                                return;
                            case "commandPermissions":
                                {
                                    Map permissions = channel.commandPermissions();
                                    result.success(permissions);
                                    return;
                                }
                            case "block":
                                channel.runTask(result, new SmsCommandHandler(channel, call, 4));
                                return;
                            case "cancelScheduled":
                                channel.runTask(result, new SmsCommandHandler(channel, call, 3));
                                return;
                            case "noSms":
                                channel.runTask(result, new ContactsAndCallDataTask(channel, 6));
                                return;
                            case "releaseHeld":
                                channel.runTask(result, new SmsCommandHandler(channel, call, 0));
                                return;
                            case "markRead":
                                channel.runTask(result, new ThreadTask(channel, threadId, 0));
                                return;
                            case "blockedNumbers":
                                channel.runTask(result, new ContactsAndCallDataTask(channel, 4));
                                return;
                            case "smartReplies":
                                {
                                    // The same empty list is both the fallback input and the reply
                                    // when nothing usable remains.
                                    Iterable none = EmptyList.INSTANCE;
                                    Iterable messages = (List) call.argument("messages");
                                    Iterable source = messages == null ? none : messages;
                                    ArrayList inputs = new ArrayList<>();
                                    for (Map map : (Iterable<Map>) source) {
                                        Object textValue = map.get("text");
                                        String text;
                                        // Entries whose text is not a String, or is empty after
                                        // trimming, are dropped from the conversation.
                                        if (textValue instanceof String) {
                                            text = (String) textValue;
                                        } else {
                                            text = null;
                                        }
                                        String trimmed;
                                        if (text != null) {
                                            trimmed = StringUtils.trim(text).toString();
                                        } else {
                                            trimmed = null;
                                        }
                                        if (trimmed == null) {
                                            trimmed = "";
                                        }
                                        SmartReplyMessage message;
                                        if (trimmed.length() == 0) {
                                            message = null;
                                        } else {
                                            Object atValue = map.get("at");
                                            Number at;
                                            if (atValue instanceof Number) {
                                                at = (Number) atValue;
                                            } else {
                                                at = null;
                                            }
                                            // A missing or non-numeric timestamp falls back to the
                                            // current time.
                                            long timestamp = at != null ? at.longValue() : System.currentTimeMillis();
                                            boolean mine = Objects.equals(map.get("mine"), Boolean.TRUE);
                                            Object senderValue = map.get("sender");
                                            String sender;
                                            if (senderValue instanceof String) {
                                                sender = (String) senderValue;
                                            } else {
                                                sender = null;
                                            }
                                            // An empty or missing sender both become "them", so a
                                            // remote message always has a non-empty sender.
                                            if (sender != null) {
                                                if (sender.length() == 0) {
                                                    sender = null;
                                                }
                                                if (sender == null) {
                                                    sender = "them";
                                                }
                                            } else {
                                                sender = "them";
                                            }
                                            // Example: text "  hi ", no at, sender "" and mine
                                            // false becomes "hi" at the current time from "them",
                                            // not the local user.
                                            message = new SmartReplyMessage(trimmed, timestamp, sender, mine);
                                        }
                                        if (message != null) {
                                            inputs.add(message);
                                        }
                                    }
                                    // With no usable messages the reply is an empty list and the
                                    // model is never called.
                                    if (inputs.isEmpty()) {
                                        result.success(none);
                                        return;
                                    }
                                    MethodResultCallback callback = new MethodResultCallback(result, 5);
                                    ArrayList<TextMessage> textMessages = new ArrayList<>(
                                            CollectionSizes.sizeOrDefault(inputs, 10));
                                    int size = inputs.size();
                                    for (int index = 0; index < size; index++) {
                                        SmartReplyMessage message = (SmartReplyMessage) inputs.get(index);
                                        // Local messages carry no sender; remote ones keep the
                                        // sender chosen above.
                                        textMessages.add(message.mine ? TextMessage.createForLocalUser(message.text, message.at)
                                                : TextMessage.createForRemoteUser(message.text, message.at, message.sender));
                                    }
                                    Task task = ((SmartReplyGenerator) SmartReplies.generator.getValue()).suggestReplies(textMessages);
                                    CallbackAdapter onReplies = new CallbackAdapter(callback, 26);
                                    // Replies flow through the adapter (kind 26) wrapped in a
                                    // default-variant router; failures go to a variant-15 router,
                                    // whose onFailure answers with an empty list.
                                    task.addOnSuccessListener(new EventRouter(onReplies, 14))
                                            .addOnFailureListener(new EventRouter(callback, 15));
                                    return;
                                }
                            case "heldCount":
                                channel.runTask(result, new ContactsAndCallDataTask(channel, 1));
                                return;
                            case "askCommandPermissions":
                                // Asks for the extra permissions followed by the SMS permissions
                                // in one request, then replies through the deferred reply.
                                requester.invoke((String[]) kotlin.collections.ArraysKt.plus(SuspendHandler.EXTRA_PERMISSIONS, smsPermissions),
                                        new DeferredReply(25, result, channel));
                                return;
                            case "partFile":
                                channel.runTask(result, new SmsCommandHandler(channel, call, 10));
                                return;
                            case "setNoSms":
                                channel.runTask(result, new SmsCommandHandler(channel, call, 14));
                                return;
                            case "setRules":
                                channel.runTask(result, new SmsCommandHandler(channel, call, 13));
                                return;
                            case "markMessageRead":
                                channel.runTask(result, new SmsCommandHandler(channel, call, 11));
                                return;
                            case "receivedSince":
                                {
                                    // Without read permission the call answers null and the task
                                    // is never run.
                                    if (!channel.hasPermission("android.permission.READ_SMS")) {
                                        result.success(null);
                                        return;
                                    }
                                    channel.runTask(result, new SmsCommandHandler(channel, call, 12));
                                    return;
                                }
                            case "sendDue":
                                channel.runTask(result, new ContactsAndCallDataTask(channel, 2));
                                return;
                            case "sendMms":
                                requester.invoke(smsPermissions, new SmsSendAction(channel, result, call, 0));
                                return;
                            case "setBans":
                                channel.runTask(result, new SmsCommandHandler(channel, call, 15));
                                return;
                            default:
                                break;
                        }
                    }
                    result.notImplemented();
                    return;
                }
            default:
                {
                    // Any variant not matched above is treated as the child-supervision channel.
                    ChildSupervisionChannel channel = (ChildSupervisionChannel) target;
                    String method = call.method;
                    if (method != null) {
                        switch (method) {
                            case "startNotice":
                                {
                                    String parent = (String) call.argument("parent");
                                    // The parent argument defaults to the empty string; the reply
                                    // says only whether the foreground start threw.
                                    Intent intent = new Intent(channel.activity, ChildSupervisionService.class)
                                            .putExtra("parent", parent != null ? parent : "");
                                    try {
                                        PermissionChecker.startForegroundCompat(channel.activity, intent);
                                        result.success(Boolean.TRUE);
                                        return;
                                    } catch (Exception e) {
                                        result.success(Boolean.FALSE);
                                        return;
                                    }
                                }
                            case "noticeRunning":
                                {
                                    Boolean running = ChildSupervisionService.running;
                                    result.success(running);
                                    return;
                                }
                            case "usageToday":
                                {
                                    // The reply stays an empty list without usage access or when
                                    // the query returns null.
                                    Object usage = EmptyList.INSTANCE;
                                    Activity activity = channel.activity;
                                    if (channel.hasUsageAccess()) {
                                        UsageStatsManager manager = (UsageStatsManager) activity.getSystemService("usagestats");
                                        // Start of today in local time: the hour, minute, second
                                        // and millisecond fields of the current calendar are
                                        // zeroed.
                                        Calendar startOfDay = Calendar.getInstance();
                                        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
                                        startOfDay.set(Calendar.MINUTE, 0);
                                        startOfDay.set(Calendar.SECOND, 0);
                                        startOfDay.set(Calendar.MILLISECOND, 0);
                                        List<UsageStats> stats = manager.queryUsageStats(0, startOfDay.getTimeInMillis(),
                                                System.currentTimeMillis());
                                        if (stats != null) {
                                            PackageManager packageManager = activity.getPackageManager();
                                            HashMap<String, Long> totals = new HashMap<>();
                                            for (UsageStats entry : stats) {
                                                long foregroundTime = entry.getTotalTimeInForeground();
                                                // Entries with no foreground time and those for this
                                                // app itself are skipped; each remaining package's
                                                // times are summed, since one package can appear in
                                                // several entries.
                                                if (foregroundTime > 0L
                                                        && !Objects.equals(entry.getPackageName(), activity.getPackageName())) {
                                                    String packageName = entry.getPackageName();
                                                    Long previous = totals.get(entry.getPackageName());
                                                    totals.put(packageName,
                                                            (previous != null ? previous.longValue() : 0L) + foregroundTime);
                                                }
                                            }
                                            // only apps used for at least a second
                                            ArrayList used = new ArrayList<>();
                                            for (Map.Entry<String, Long> total : totals.entrySet()) {
                                                if (total.getValue().longValue() >= 1000L) {
                                                    // Packages under 1000 ms of total foreground time
                                                    // are left out.
                                                    used.add(total);
                                                }
                                            }
                                            // The used entries are sorted with the comparator and
                                            // at most 200 are kept.
                                            Iterable top = CollectionUtils.take(200, CollectionUtils.sortedWith(used, new DescendingComparator(12)));
                                            ArrayList entries = new ArrayList<>(CollectionSizes.sizeOrDefault(top, 10));
                                            for (Map.Entry entry : (Iterable<Map.Entry>) top) {
                                                String label = (String) entry.getKey();
                                                Long millis = (Long) entry.getValue();
                                                Pair2 packageEntry = new Pair2("package", label);
                                                try {
                                                    // The readable app label replaces the package name
                                                    // when it can be found; on any lookup error the
                                                    // package name is kept as the label.
                                                    label = packageManager.getApplicationLabel(
                                                            packageManager.getApplicationInfo(label, 0)).toString();
                                                } catch (Exception e) {}
                                                Pair2[] values = new Pair2[3];
                                                values[0] = packageEntry;
                                                values[1] = new Pair2("label", label);
                                                // Milliseconds are truncated to whole seconds: 61500
                                                // ms gives 61.
                                                Integer seconds = (int) (millis / 1000L);
                                                values[2] = new Pair2("seconds", seconds);
                                                entries.add(MapBuilder.mapOf(values));
                                            }
                                            usage = entries;
                                        }
                                    }
                                    result.success(usage);
                                    return;
                                }
                            case "stopNotice":
                                {
                                    // Sends the stop action to the service and replies without
                                    // waiting for it to stop.
                                    channel.activity.startService(new Intent(channel.activity, ChildSupervisionService.class)
                                            .setAction("org.renlebex.android.CHILD_SUPERVISION_STOP"));
                                    result.success(null);
                                    return;
                                }
                            case "openUsageAccess":
                                // Failures to open the settings screen are ignored; the reply is
                                // null either way.
                                try {
                                    channel.activity.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS")
                                            .addFlags(268435456));
                                } catch (Exception e) {}
                                result.success(null);
                                return;
                            case "usageAccess":
                                {
                                    Boolean access = channel.hasUsageAccess();
                                    result.success(access);
                                    return;
                                }
                            default:
                                break;
                        }
                    }
                    result.notImplemented();
                    return;
                }
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Variants 2 and 3 forward the task result unchanged to a MethodResultCallback; every
        // other variant forwards it to a CallbackAdapter.
        switch (variant) {
            case 2:
                {
                    ((MethodResultCallback) target).invoke(o);
                    return;
                }
            case 3:
                {
                    ((MethodResultCallback) target).invoke(o);
                    return;
                }
            default:
                {
                    ((CallbackAdapter) target).invoke(o);
                    return;
                }
        }
    }

    /**
     * Constructor taking target first; used for the listener instances built inside onMethodCall.
     */
    public EventRouter(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
