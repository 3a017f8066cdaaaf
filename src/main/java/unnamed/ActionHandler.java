/*
 * Routes many unrelated callbacks through one class: each instance holds a target object and an
 * integer type. Each interface method casts the target, and where several cases share a method it
 * switches on the type to pick the behaviour. The type is fixed at construction, so a handler must
 * only be registered where its type's branch expects the target's class, or the casts fail. The
 * paths include a gzip JSON POST for event batches, platform channel calls (alarms, sounds,
 * contacts, clipboard images, device state, do-not-disturb), camera image and shutdown callbacks,
 * and task completion relays.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.renlebex.android.AlarmRingService;
import org.renlebex.android.MainActivity;

/**
 * An instance only does useful work in the interface method that matches its target; calling any
 * other method casts the target to an unrelated class.
 */
public final class ActionHandler implements FutureResolver, MethodCallHandler, OnCompleteListener, ImageAvailableListener, OnSuccessListener, Consumer1, ResultListener, Mapper {
    /**
     * Fixed per instance. It picks the branch in invoke, onSuccess, onMethodCall and
     * attachCompleter, and values not listed in a switch fall to that switch's default.
     */
    public final int type;
    /**
     * The object each callback acts on; its expected class depends on both the type and the method
     * being called.
     */
    public final Object target;

    /**
     * Ignores tag, source, e and flag and fixes type at 19, so invoke copies option.value onto
     * each RequestEvent it is given.
     */
    public ActionHandler(ConstructorTag tag, RequestSource source, RequestOption option, IOException e, boolean flag) {
        this.type = 19;
        this.target = option;
    }

    /**
     * Does not handle the event on the caller's thread: it wraps it in a DispatchRunnable of kind
     * 21 and queues it on the owning TaskHost's executor.
     */
    @Override
    public void onResult(ResultEvent event) {
        ((TaskHost) ((OwnerRef) target).owner).executor.execute(new DispatchRunnable(21, (TaskHost) ((OwnerRef) target).owner, event));
    }

    @Override
    public Object apply(Object object) {
        // The argument must be a Long or null; any other type throws ClassCastException before
        // resolve runs.
        return ((LongResolver) target).resolve((Long) object);
    }

    /**
     * Sends one batched request and maps the outcome to a SendResponse. A redirect carries the new
     * URL, a 200 carries the parsed next-request value, and other outcomes carry only a status
     * code. Failures while writing the body become 500 or 400, while IOExceptions after the body
     * is sent propagate to the caller.
     */
    public SendResponse postRequest(SuspendHandler suspendHandler) throws IOException {
        TransportBackend backend = (TransportBackend) this.target;
        URL aURL = (URL) suspendHandler.url;
        String name = "CctTransportBackend";
        String requestTag = TransportLog.tag(name);
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", aURL));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) aURL.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
        // backend's readTimeout field.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here; 301, 302 and 307 are returned to the caller together
        // with their Location.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.9"}));
        // The body is gzip-compressed below, so this header must stay in step with the
        // GZIPOutputStream wrapping.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) suspendHandler.apiKey;
        // The key header is only sent when the payload carries one; a null key leaves the request
        // without it.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Both streams close when the block ends, which writes the gzip trailer after the encoder
        // has flushed its JSON.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            DataEncoderHolder encoderHolder = backend.encoder;
            BatchedRequest request = (BatchedRequest) suspendHandler.payload;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            EncoderConfig config = (EncoderConfig) encoderHolder.config;
            // Builds a JSON encoder over the gzip writer from the backend's registered object and
            // value encoders, fallback encoder and null-value setting.
            JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoderContext.encode(request);
            // finish and the flush push the buffered JSON into the gzip stream before it closes;
            // without them the sent body could be cut short.
            encoderContext.finish();
            encoderContext.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error(e, name, "Couldn't open connection, returning with 500");
            return new SendResponse(500, (URL) null, 0L);
        } catch (EncodingException | IOException e) {
            TransportLog.error(e, name, "Couldn't encode request, returning with 400");
            return new SendResponse(400, (URL) null, 0L);
        }
        // Reading the status completes the exchange; an IOException thrown here is not caught and
        // reaches the caller.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = TransportLog.tag(name);
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        TransportLog.debug(name, "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        TransportLog.debug(name, "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // For example, a 307 yields SendResponse(307, the Location URL, 0).
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new SendResponse(responseCode, new URL(headerField), 0L);
        } else if (responseCode != 200) {
            return new SendResponse(responseCode, (URL) null, 0L);
        }
        // The closing order matches the nesting: the decoding stream first, then the raw one.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            // Only the nextRequestMillis field of the parsed body is kept, and it is passed back
            // in the response.
            long nextRequestMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis;
            return new SendResponse(responseCode, (URL) null, nextRequestMillis);
        }
    }

    /**
     * Applies the target to the argument according to type. Types 17 to 19 mutate a RequestEvent
     * and 25 to 28 call a ConsumerListener. Every other type treats the target as a FrameInfo and
     * calls onFrame.
     */
    @Override
    public void invoke(Object object) {
        int i = this.type;
        Object obj = target;
        switch (i) {
            case 17:
                EventAttachment attachment = (EventAttachment) obj;
                ((RequestEvent) object).attachment = attachment;
                return;
            case 18:
                OffsetDelta delta = (OffsetDelta) obj;
                RequestEvent movedEvent = (RequestEvent) object;
                // Shifts the event by the stored delta; for example, y=10, z=4 with deltaY=3,
                // deltaZ=-1 gives y=13, z=3.
                movedEvent.y += delta.deltaY;
                movedEvent.z += delta.deltaZ;
                return;
            case 19:
                RequestOption option = (RequestOption) obj;
                RequestEvent optionEvent = (RequestEvent) object;
                optionEvent.option = option.value;
                return;
            case 25:
                ParameterSet parameters = (ParameterSet) obj;
                ((ConsumerListener) object).onParameters(parameters);
                return;
            case 26:
                ListenerEvent listenerEvent = (ListenerEvent) obj;
                ((ConsumerListener) object).onEvent(listenerEvent);
                return;
            case 27:
                NoticeInfo notice = (NoticeInfo) obj;
                ((ConsumerListener) object).onNotice(notice);
                return;
            case 28:
                // Reads the owner's parameters when the call happens, not when the handler was
                // built, so later changes to them are seen.
                ParameterSource parameterSource = (ParameterSource) obj;
                ((ConsumerListener) object).onParameters(parameterSource.owner.parameters);
                return;
            default:
                FrameInfo frame = (FrameInfo) obj;
                ((ConsumerListener) object).onFrame(frame);
                return;
        }
    }

    @Override
    public void onSuccess(Object object) {
        int i = this.type;
        Object obj = target;
        switch (i) {
            case 11:
                ((DispatchingLambda) obj).invoke(object);
                return;
            case 12:
                ((DispatchingLambda) obj).invoke(object);
                return;
            case 13:
                ((DispatchingLambda) obj).invoke(object);
                return;
            case 14:
                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((CredentialCreateCallback) obj, object);
                return;
            case 15:
                CredentialProviderPlayServicesImpl.$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8((CredentialFetchCallback) obj, object);
                return;
            default:
                CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y((CredentialClearCallback) obj, object);
                return;
        }
    }

    /**
     * The tag argument only selects this overload and is not stored.
     */
    public ActionHandler(ConstructorTag tag, Object obj, int i) {
        this.type = i;
        target = obj;
    }

    /**
     * The caller must pair obj with a type whose branch expects obj's class.
     */
    public ActionHandler(Object obj, int i) {
        this.type = i;
        target = obj;
    }

    @Override
    public void onImageAvailable(ImageSource imageSource) {
        RequestPair holder = (RequestPair) this.target;
        try {
            ImageFrame image = imageSource.acquireLatestImage();
            StringBuilder message = new StringBuilder("OnImageAvailableListener: mCurrentRequest ID = ");
            ProcessingRequest current = (ProcessingRequest) holder.primary;
            message.append(current == null ? null : Integer.valueOf(current.requestId));
            message.append(", image.isNull = ");
            message.append(image == null);
            DebugFlags.log("CaptureNode", message.toString());
            if (image != null) {
                holder.onImage(image);
                return;
            }
            // Re-reads primary instead of reusing current, so the failure goes to whichever
            // request is active at this point.
            ProcessingRequest pending = (ProcessingRequest) holder.primary;
            if (pending != null) {
                holder.onFailure(new CaptureFailure(pending.requestId, new CaptureError("Failed to acquire latest image", 2, (Exception) null)));
            }
        } catch (IllegalStateException e) {
            ProcessingRequest failed = (ProcessingRequest) holder.primary;
            if (failed != null) {
                holder.onFailure(new CaptureFailure(failed.requestId, new CaptureError("Failed to acquire latest image", 2, e)));
            }
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        int i = this.type;
        Object obj = target;
        switch (i) {
            case 1: {
                AesGcmTemplateBuilder host = (AesGcmTemplateBuilder) obj;
                String method = call.method;
                if (method != null) {
                    // Matches on the name's hash first and confirms with equals, so a name that
                    // only shares a hash falls through to notImplemented.
                    switch (method.hashCode()) {
                        case -1742599093: {
                            if (!method.equals("askPermissions")) {
                                break;
                            }
                            boolean shouldAsk = false;
                            // The notification permission is only requested on API 33 and later;
                            // on older versions the continuation runs at once.
                            if (Build.VERSION.SDK_INT >= 33) {
                                // A nonzero check result means the permission is not granted.
                                if (PermissionChecker.checkPermission((MainActivity) host.activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                                    shouldAsk = true;
                                }
                            }
                            // The same continuation receives result whether it runs after the
                            // permission prompt or directly.
                            DispatchTask4 w = new DispatchTask4(1, host, (MethodResultHandler) result);
                            if (shouldAsk) {
                                ((ActivityRef) host.secondary).invoke(new String[]{"android.permission.POST_NOTIFICATIONS"}, w);
                                return;
                            }
                            w.invoke();
                            return;
                        }
                        case -1448000146: {
                            if (!method.equals("pickSound")) {
                                break;
                            }
                            String str2 = (String) call.argument("current");
                            // Only one picker may be pending. A second call while one is open is
                            // answered with null at once and does not open another picker.
                            if (((MethodResultHandler) host.pendingResult) != null) {
                                ((MethodResultHandler) result).success((Object) null);
                                return;
                            }
                            MethodResultHandler e = (MethodResultHandler) result;
                            host.pendingResult = e;
                            Uri uri = null;
                            // A null or empty current preselects the default alarm sound, "silent"
                            // preselects nothing, and any other value is parsed as the existing
                            // URI.
                            if (str2 == null || str2.equals("")) {
                                uri = RingtoneManager.getDefaultUri(4);
                            } else if (!str2.equals("silent")) {
                                uri = Uri.parse(str2);
                            }
                            // Type 4 limits the picker to alarm sounds, and both the default and
                            // silent entries are offered.
                            Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
                            intent.putExtra("android.intent.extra.ringtone.TYPE", 4);
                            intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
                            intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
                            intent.putExtra("android.intent.extra.ringtone.DEFAULT_URI", RingtoneManager.getDefaultUri(4));
                            intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", uri);
                            try {
                                ((MainActivity) host.activity).startActivityForResult(intent, 7503);
                                return;
                            } catch (Exception unused) {
                                // Clearing pendingResult when the launch fails keeps later
                                // pickSound calls from being refused as pending.
                                host.pendingResult = null;
                                e.success((Object) null);
                                return;
                            }
                        }
                        case -1408478239: {
                            if (!method.equals("askDnd")) {
                                break;
                            }
                            // Opens the do-not-disturb access settings in a new task. A failure to
                            // launch is ignored, and the call still answers null.
                            try {
                                ((MainActivity) host.activity).startActivity(new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS").addFlags(268435456));
                            } catch (Exception unused) {
                            }
                            ((MethodResultHandler) result).success((Object) null);
                            return;
                        }
                        case -352929143: {
                            if (!method.equals("soundTitle")) {
                                break;
                            }
                            // soundTitle, sync, timer and reminders share AlarmSyncTask with kinds
                            // 3, 0, 1 and 2. Each task is handed to runAsync together with result.
                            AlarmSyncTask titleTask = new AlarmSyncTask(host, call, 3);
                            host.runAsync((MethodResultHandler) result, titleTask);
                            return;
                        }
                        case -268832725: {
                            if (!method.equals("reminderEvents")) {
                                break;
                            }
                            // reminderEvents and fired use HostTask kinds 1 and 0 through the same
                            // runAsync path.
                            HostTask eventsTask = new HostTask(host, 1);
                            host.runAsync((MethodResultHandler) result, eventsTask);
                            return;
                        }
                        case 3540994: {
                            if (!method.equals("stop")) {
                                break;
                            }
                            AlarmRingService service = AlarmRingService.instance;
                            // Stops ringing using the dismiss action string, then answers null.
                            AlarmNotifications.stopRinging((MainActivity) host.activity, "org.renlebex.android.ALARM_RING_DISMISS", null);
                            ((MethodResultHandler) result).success((Object) null);
                            return;
                        }
                        case 3545755: {
                            if (!method.equals("sync")) {
                                break;
                            }
                            AlarmSyncTask syncTask = new AlarmSyncTask(host, call, 0);
                            host.runAsync((MethodResultHandler) result, syncTask);
                            return;
                        }
                        case 97439982: {
                            if (!method.equals("fired")) {
                                break;
                            }
                            HostTask firedTask = new HostTask(host, 0);
                            host.runAsync((MethodResultHandler) result, firedTask);
                            return;
                        }
                        case 110364485: {
                            if (!method.equals("timer")) {
                                break;
                            }
                            AlarmSyncTask timerTask = new AlarmSyncTask(host, call, 1);
                            host.runAsync((MethodResultHandler) result, timerTask);
                            return;
                        }
                        case 116085319: {
                            if (!method.equals("zones")) {
                                break;
                            }
                            // A missing ids argument becomes an empty list, which gives an empty
                            // map.
                            List ids = (List) call.argument("ids");
                            List list2 = ids == null ? EmptyList.INSTANCE : ids;
                            long currentTimeMillis = System.currentTimeMillis();
                            String[] availableIDs = TimeZone.getAvailableIDs();
                            // The set is sized from the count of available zone ids and used for
                            // lookups; requested ids not in it are silently dropped.
                            HashSet knownIds = new HashSet<>(MapBuilder.mapCapacity(availableIDs.length));
                            ArrayUtils.toCollection(availableIDs, knownIds);
                            Map offsets = new LinkedHashMap<>();
                            for (String zoneId : (List<String>) list2) {
                                if (knownIds.contains(zoneId)) {
                                    // Offsets are in seconds at the current instant, so daylight
                                    // saving is included. For example, a zone at UTC+05:30 gives
                                    // 19800000 ms / 1000 = 19800. The linked map keeps the
                                    // requested order.
                                    offsets.put(zoneId, TimeZone.getTimeZone(zoneId).getOffset(currentTimeMillis) / 1000);
                                }
                            }
                            ((MethodResultHandler) result).success(offsets);
                            return;
                        }
                        case 1103187521: {
                            if (!method.equals("reminders")) {
                                break;
                            }
                            AlarmSyncTask remindersTask = new AlarmSyncTask(host, call, 2);
                            host.runAsync((MethodResultHandler) result, remindersTask);
                            return;
                        }
                        case 1133704324: {
                            if (!method.equals("permissions")) {
                                break;
                            }
                            ((MethodResultHandler) result).success(host.permissionStates());
                            return;
                        }
                        default:
                            break;
                    }
                }
                ((MethodResultHandler) result).notImplemented();
                return;
            }
            case 3: {
                AudioRecordingUtils recorder = (AudioRecordingUtils) obj;
                // Type 3 only handles mix.
                if (ObjectEquality.areEqual(call.method, "mix")) {
                    List c = AudioRecordingUtils.toStringList(call.argument("a"));
                    List c2 = AudioRecordingUtils.toStringList(call.argument("b"));
                    String str4 = (String) call.argument("out");
                    // List a and the out path are required, while b may be empty. The mix runs on
                    // a new thread that receives result.
                    if (!c.isEmpty() && str4 != null) {
                        new Thread(new AutoReplyTask(recorder, c, c2, str4, (MethodResultHandler) result)).start();
                    } else {
                        ((MethodResultHandler) result).success(Boolean.FALSE);
                    }
                } else {
                    ((MethodResultHandler) result).notImplemented();
                }
                return;
            }
            case 9: {
                ClipboardImageHandler clipboardHandler = (ClipboardImageHandler) obj;
                if (ObjectEquality.areEqual(call.method, "writeImage")) {
                    byte[] bArr = (byte[]) call.argument("bytes");
                    String str5 = (String) call.argument("mime");
                    if (str5 == null) {
                        str5 = "image/png";
                    }
                    // Empty or missing bytes answer false without touching the cache.
                    if (bArr != null && bArr.length != 0) {
                        Activity activity = clipboardHandler.activity;
                        boolean copied = false;
                        try {
                            // Each copy first empties the cache subfolder "clip", so only the
                            // newest picture file is kept there; failed deletes are ignored.
                            File file = new File(activity.getCacheDir(), "clip");
                            file.mkdirs();
                            File[] listFiles = file.listFiles();
                            if (listFiles != null) {
                                for (File delete : listFiles) {
                                    delete.delete();
                                }
                            }
                            String str;
                            // Maps jpeg, webp and gif to their extensions. Any other mime gets
                            // .png while the clip still advertises the given mime; for example,
                            // image/bmp is saved as a .png file.
                            int hashCode2 = str5.hashCode();
                            if (hashCode2 != -1487394660) {
                                if (hashCode2 != -1487018032) {
                                    if (hashCode2 == -879267568 && str5.equals("image/gif")) {
                                        str = "gif";
                                    } else {
                                        str = "png";
                                    }
                                } else if (str5.equals("image/webp")) {
                                    str = "webp";
                                } else {
                                    str = "png";
                                }
                            } else if (str5.equals("image/jpeg")) {
                                str = "jpg";
                            } else {
                                str = "png";
                            }
                            // The current time in the name keeps successive files apart.
                            File file2 = new File(file, "picture-" + System.currentTimeMillis() + "." + str);
                            FileBytes.writeBytes(file2, bArr);
                            // The content URI comes from the file provider whose authority is the
                            // package name plus ".mmsfiles". If that authority is not configured
                            // for this folder, getUriForFile throws and the catch answers false.
                            Uri d = FileProviderBase.getUriForFile(activity, activity.getPackageName() + ".mmsfiles", file2);
                            ClipData clipData = new ClipData("Picture", new String[]{str5}, new ClipData.Item(d));
                            Object systemService = activity.getSystemService("clipboard");
                            ((ClipboardManager) systemService).setPrimaryClip(clipData);
                            // Only set after the clipboard has accepted the clip, so any exception
                            // above leaves it false.
                            copied = true;
                        } catch (Exception e3) {
                            Log.w("ClipboardImage", "could not copy the picture", e3);
                        }
                        ((MethodResultHandler) result).success(Boolean.valueOf(copied));
                    } else {
                        ((MethodResultHandler) result).success(Boolean.FALSE);
                    }
                } else {
                    ((MethodResultHandler) result).notImplemented();
                }
                return;
            }
            case 10: {
                ContactSyncHandler contactSync = (ContactSyncHandler) obj;
                // sync and remove run on the handler's executor, while available answers on the
                // calling thread.
                Executor executorService = (ExecutorService) contactSync.executor();
                String str6 = call.method;
                if (str6 != null) {
                    int hashCode3 = str6.hashCode();
                    if (hashCode3 != -934610812) {
                        if (hashCode3 != -733902135) {
                            if (hashCode3 == 3545755 && str6.equals("sync")) {
                                String account = (String) call.argument("account");
                                // A missing account becomes an empty string and missing contacts
                                // an empty list before the sync is queued.
                                String str7 = account == null ? "" : account;
                                List contacts = (List) call.argument("contacts");
                                List list3 = contacts == null ? EmptyList.INSTANCE : contacts;
                                executorService.execute(new ContactsRunnable(contactSync, str7, list3, (MethodResultHandler) result, 5));
                                return;
                            }
                        } else if (str6.equals("available")) {
                            Boolean available = contactSync.hasContactsAccount();
                            ((MethodResultHandler) result).success(available);
                            return;
                        }
                    } else if (str6.equals("remove")) {
                        executorService.execute(new TaggedRunnable(1, contactSync, (MethodResultHandler) result));
                        return;
                    }
                }
                ((MethodResultHandler) result).notImplemented();
                return;
            }
            case 21: {
                DeviceStateHandler deviceState = (DeviceStateHandler) obj;
                if (ObjectEquality.areEqual(call.method, "state")) {
                    Context context = deviceState.context;
                    Intent intent2 = null;
                    try {
                        // Registering a null receiver for the sticky battery broadcast returns its
                        // last intent without listening. A failure leaves the intent null.
                        intent2 = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    } catch (Exception unused6) {
                    }
                    Integer num;
                    Boolean bool;
                    if (intent2 != null) {
                        int intExtra = intent2.getIntExtra("level", -1);
                        int intExtra2 = intent2.getIntExtra("scale", -1);
                        // The percent is level * 100 / scale with integer division; for example,
                        // level 45 of scale 50 gives 90. A negative level or a non-positive scale
                        // gives null.
                        if (intExtra >= 0 && intExtra2 > 0) {
                            num = Integer.valueOf((intExtra * 100) / intExtra2);
                        } else {
                            num = null;
                        }
                        int intExtra3 = intent2.getIntExtra("status", -1);
                        // Charging means status 2 (charging) or 5 (full); a missing status gives
                        // null.
                        bool = intExtra3 != -1 ? Boolean.valueOf(intExtra3 == 2 || intExtra3 == 5) : null;
                    } else {
                        bool = null;
                        num = null;
                    }
                    // Falls back to the capacity property when the broadcast gave no percent, and
                    // accepts only values from 0 to 100.
                    if (num == null) {
                        BatteryManager batteryManager = context.getSystemService(BatteryManager.class);
                        Integer valueOf = batteryManager != null ? Integer.valueOf(batteryManager.getIntProperty(4)) : null;
                        if (valueOf != null) {
                            int intValue = valueOf.intValue();
                            if (intValue >= 0 && intValue < 101) {
                                num = valueOf;
                            }
                        }
                    }
                    AudioManager audioManager = context.getSystemService(AudioManager.class);
                    Integer ringerMode = audioManager != null ? Integer.valueOf(audioManager.getRingerMode()) : null;
                    // Ringer mode 0 maps to silent and 1 to vibrate; 2, or a missing AudioManager,
                    // maps to normal.
                    String str8 = (ringerMode == null || ringerMode.intValue() != 0) ? (ringerMode == null || ringerMode.intValue() != 1) ? "normal" : "vibrate" : "silent";
                    // Stays 0 when there is no NotificationManager or reading the filter throws.
                    int interruptionFilter = 0;
                    try {
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        if (notificationManager != null) {
                            interruptionFilter = notificationManager.getCurrentInterruptionFilter();
                        }
                    } catch (Exception unused7) {
                    }
                    // The map may hold null for batteryPercent and charging.
                    Pair2[] entries = new Pair2[4];
                    entries[0] = new Pair2("batteryPercent", num);
                    entries[1] = new Pair2("charging", bool);
                    entries[2] = new Pair2("ringerMode", str8);
                    entries[3] = new Pair2("interruptionFilter", Integer.valueOf(interruptionFilter));
                    ((MethodResultHandler) result).success(MapBuilder.mapOf(entries));
                } else {
                    ((MethodResultHandler) result).notImplemented();
                }
                return;
            }
            default: {
                // Any type not matched above treats the target as an ActivityHolder and serves
                // do-not-disturb calls.
                Activity activity = (Activity) ((ActivityHolder) obj).activity;
                String method = call.method;
                if (method != null) {
                    switch (method.hashCode()) {
                        case -1274492040: {
                            if (!method.equals("filter")) {
                                break;
                            }
                            NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
                            // Answers 0 when no NotificationManager is available.
                            Integer currentFilter = notificationManager != null ? notificationManager.getCurrentInterruptionFilter() : 0;
                            ((MethodResultHandler) result).success(currentFilter);
                            return;
                        }
                        case -803710818: {
                            if (!method.equals("hasAccess")) {
                                break;
                            }
                            NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
                            // False when there is no manager or policy access is not granted.
                            Boolean granted = notificationManager != null && notificationManager.isNotificationPolicyAccessGranted();
                            ((MethodResultHandler) result).success(granted);
                            return;
                        }
                        case -182884274: {
                            if (!method.equals("openAccess")) {
                                break;
                            }
                            try {
                                // Answers true if the settings screen launched and false if
                                // starting it threw.
                                activity.startActivity(new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"));
                                ((MethodResultHandler) result).success(Boolean.TRUE);
                                return;
                            } catch (Exception unused4) {
                                ((MethodResultHandler) result).success(Boolean.FALSE);
                                return;
                            }
                        }
                        case 206905978: {
                            if (!method.equals("setFilter")) {
                                break;
                            }
                            // A missing filter argument becomes 0, which fails the range check and
                            // answers false.
                            Integer requested = (Integer) call.argument("filter");
                            int filter = 0;
                            if (requested != null) {
                                filter = requested;
                            }
                            NotificationManager notificationManager2 = activity.getSystemService(NotificationManager.class);
                            // Only values 1 to 4 are applied, and only with policy access. A
                            // SecurityException still answers false instead of failing the call.
                            if (notificationManager2 != null && notificationManager2.isNotificationPolicyAccessGranted()
                                    && 1 <= filter && filter < 5) {
                                try {
                                    notificationManager2.setInterruptionFilter(filter);
                                    ((MethodResultHandler) result).success(Boolean.TRUE);
                                    return;
                                } catch (SecurityException unused5) {
                                    ((MethodResultHandler) result).success(Boolean.FALSE);
                                    return;
                                }
                            }
                            ((MethodResultHandler) result).success(Boolean.FALSE);
                            return;
                        }
                        default:
                            break;
                    }
                }
                ((MethodResultHandler) result).notImplemented();
                return;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        ProcessCallback callback = (ProcessCallback) this.target;
        if (task.isSuccessful()) {
            callback.invoke(task.getResult());
            return;
        }
        if (task.getException() != null) {
            Log.e("xz5", "Error finding location", task.getException());
        }
        callback.invoke(null);
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        PendingFuture future;
        int i = this.type;
        Object obj = target;
        if (i == 0) {
            ((JobHandle) obj).invokeOnCompletion(new CompletionCallback(completer, 5));
            return "Job.asListenableFuture";
        }
        CameraRuntime runtime = (CameraRuntime) obj;
        runtime.controller.shutdown();
        // Checks initialization first, so shutdown does not create the rotation provider just to
        // disable it.
        if (runtime.rotationProvider.isInitialized()) {
            RotationProvider provider = (RotationProvider) runtime.rotationProvider.getValue();
            synchronized (provider.lock) {
                provider.orientationListener.disable();
                provider.listeners.clear();
                // The rotation is reset under the same lock as the listener changes, so other
                // holders of the lock see both together.
                provider.rotation = -1;
            }
        }
        CameraRegistry registry = runtime.cameraRepository;
        synchronized (registry.lock) {
            // With no cameras, an existing deinit future is reused; otherwise an already complete
            // empty future is used.
            if (registry.cameras.isEmpty()) {
                future = registry.deinitFuture;
                if (future == null) {
                    future = ImmediateFuture.EMPTY;
                }
            } else {
                // Only one deinit future is created while releases are in progress, and repeated
                // shutdowns share it.
                if (registry.deinitFuture == null) {
                    FutureCompleter deinitCompleter = new FutureCompleter();
                    deinitCompleter.cancellationFuture = new Placeholder();
                    CompleterFuture safeFuture = new CompleterFuture(deinitCompleter);
                    deinitCompleter.future = safeFuture;
                    deinitCompleter.tag = StringFormat.class;
                    try {
                        // The registry lock is already held, so this nested block re-enters it.
                        synchronized (registry.lock) {
                            registry.deinitCompleter = deinitCompleter;
                        }
                        deinitCompleter.tag = "CameraRepository-deinit";
                    } catch (Exception e) {
                        safeFuture.setException(e);
                    }
                    registry.deinitFuture = safeFuture;
                }
                // Cameras move to the releasing set before their release calls. Each camera's
                // kind-27 listener runs on the direct executor when that camera finishes
                // releasing.
                registry.releasingCameras.addAll(registry.cameras.values());
                for (PreviewSurface camera : (Collection<PreviewSurface>) registry.cameras.values()) {
                    camera.release().addListener(new RingRunnable(27, registry, camera), DirectExecutors.directExecutor());
                }
                // Clearing the map means a second shutdown takes the empty branch and reuses
                // deinitFuture.
                registry.cameras.clear();
                future = registry.deinitFuture;
            }
        }
        // Once the future is done, a kind-29 runnable holding the runtime and the completer runs
        // on the runtime's executor.
        future.addListener(new RingRunnable(29, runtime, completer), runtime.executor);
        return "CameraX shutdownInternal";
    }
}
