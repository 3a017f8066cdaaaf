/*
 * Bundles many unrelated callbacks in one class. type, fixed at construction, selects behavior
 * where methods share an interface, and delegate holds the object each method casts to, so calling
 * a method on an instance built for another purpose fails with a ClassCastException. Paths here
 * include X25519 key generation and agreement over a given security provider, saving campaign ids
 * from a link intent into shared preferences, collecting render slots once all pending nodes
 * report, dispatching accessibility messages, reporting encoder and audio release results, routing
 * fragment launch results and looking up localized strings. The byte prefixes, pool and queue are
 * static and shared by all instances.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.KeyAgreement;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public final class DeviceServiceHub implements ValueSupplier, FutureCallback, StringResolver, MessageHandler, SecretDeriver, LaunchResultCallback, BufferListener, ComponentFactory, MethodCallHandler, FormatConverter {
    public static volatile DeviceServiceHub instance;
    public static final ObjectPool sharedPool = new ObjectPool(4);
    public static final Object lock = new Object();
    /**
     * Also serves as the fallback info wrapper for type 2 when the reflective lookup fails.
     */
    public static final TaskQueue sharedQueue = new TaskQueue(1);
    // DER prefix of a PKCS#8-encoded X25519 private key
    public static final byte[] PKCS8_PREFIX = {48, 46, 2, 1, 0, 48, 5, 6, 3, 43, 101, 110, 4, 34, 4, 32};
    // DER prefix of an X.509-encoded X25519 public key
    public static final byte[] X509_PREFIX = {48, 42, 48, 5, 6, 3, 43, 101, 110, 3, 33, 0};

    /**
     * Picks the branch in onError and onSuccess (13, 19 or any other value) and, for the int
     * constructor, which delegate is built.
     */
    public final int type;
    /**
     * Not final, and its class varies by constructor and type: for example a Provider for the key
     * methods, a RenderPipeline for rendering, a LazyPermissionSet for preferences.
     */
    public Object delegate;

    /**
     * For delegates built by the caller; type alone then picks the branch in shared methods.
     */
    public DeviceServiceHub(Object obj, int i) {
        this.type = i;
        this.delegate = obj;
    }

    public DeviceServiceHub(int i) {
        this.type = i;
        // Unlisted types fall to the default and get a lazy preference holder, which is what
        // getPreferences casts to.
        switch (i) {
            case 2:
                {
                    InfoWrapper factory = sharedQueue;
                    ProtoSupport support = ProtoSupport.INSTANCE;
                    try {
                        // Reflection replaces the fallback only when the class and its static
                        // getInstance exist and the call succeeds; any failure keeps sharedQueue.
                        factory = (InfoWrapper) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                    } catch (Exception unused) {
                    }
                    InfoChain chain = new InfoChain();
                    // The default info comes first in the chain, then the factory.
                    chain.wrappers = new InfoWrapper[]{TaskQueue.defaultInfo, factory};
                    Charset charset = TextEncoding.charset;
                    this.delegate = chain;
                    return;
                }
            case 6:
                this.delegate = new CopyOnWriteArrayList();
                return;
            case 8:
                this.delegate = DefaultSettings.INSTANCE;
                return;
            case 9:
                this.delegate = new LinkedHashMap();
                return;
            case 12:
                this.delegate = new ObjectPool(6);
                return;
            case 28:
                CameraQuirks cameraQuirks = CameraQuirksRegistry.registry;
                // Holds the registry's ExtraCroppingQuirk entry, looked up once at construction.
                this.delegate = (ExtraCroppingQuirk) CameraQuirksRegistry.getInstance().getQuirk(ExtraCroppingQuirk.class);
                return;
            default:
                this.delegate = new LazyPermissionSet(Fallback.DEFAULT);
                return;
        }
    }

    public DeviceServiceHub(ChannelHost channelHost) {
        this.type = 25;
        NavigationCallHandler callHandler = new NavigationCallHandler();
        PlatformChannel channel = new PlatformChannel(channelHost, "flutter/navigation", NavigationCodecs.DEFAULT, null);
        this.delegate = channel;
        channel.setHandler(callHandler);
    }

    public DeviceServiceHub(ChannelMessenger messenger) {
        this.type = 21;
        ActivityHolder activityHolder = new ActivityHolder(this);
        // The channel built here is not kept on this instance; only the handler registered on it
        // refers back to this object.
        new PlatformChannel(messenger, "flutter/keyboard", KeyboardCodecs.STANDARD, null).setHandler(activityHolder);
    }

    public DeviceServiceHub(KeysetOptions options) {
        this.type = 1;
        Context appContext = (Context) options.context;
        String keysetName = (String) options.keysetName;
        String preferencesFileName = (String) options.prefName;
        // A null keysetName is rejected before the context or preferences are touched.
        if (keysetName == null) {
            Failures.illegalArgument("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = appContext.getApplicationContext();
        // Without a file name the default shared preferences are opened, otherwise the named file
        // in private mode (0).
        if (preferencesFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(preferencesFileName, 0).edit();
        }
        this.delegate = (StateBundle) options.bundle;
    }

    /**
     * Accepts '0' to '9' (':' follows '9'), '#' (35) and '*' (42). Example: '7' and '#' give true,
     * 'A' gives false.
     */
    public static boolean isDtmfChar(int i) {
        return (('0' <= i && i < ':') || i == 35) || i == 42;
    }

    /**
     * Keys the entry by its first id. Entries with no ids are ignored, and the first entry stored
     * for an id wins. Example: entries with ids [5, 9] and then [5] leave only the first stored
     * under 5.
     */
    public void cacheByFirstId(CacheEntry cacheEntry) {
        Map map = (LinkedHashMap) this.delegate;
        if (cacheEntry.ids.length <= 0 || map.containsKey(Long.valueOf(cacheEntry.ids[0]))) {
            return;
        }
        map.put(Long.valueOf(cacheEntry.ids[0]), cacheEntry);
    }

    /**
     * Returns the delegate unchanged, whatever its class for this instance.
     */
    @Override // unnamed.ValueSupplier
    public Object get() {
        return this.delegate;
    }

    /**
     * Returns null when this instance is in the crash reporter's disabled set, or when loading the
     * lazy value throws, in which case the failure is reported first. Callers must handle null.
     */
    public SharedPreferences getPreferences() {
        if (CrashReporter.disabledClasses.contains(this)) {
            return null;
        }
        try {
            Object value = ((LazyPermissionSet) this.delegate).getValue();
            value.getClass();
            return (SharedPreferences) value;
        } catch (Throwable error) {
            CrashReporter.report(error, this);
            return null;
        }
    }

    /**
     * Type 13 forwards to the native handle with 1 for a codec exception and 0 otherwise; type 19
     * reports error code 2000 to the encoder callbacks; any other type only logs the audio source
     * release failure.
     */
    @Override // unnamed.Callback2
    public void onError(Throwable error) {
        int i = this.type;
        if (i != 13) {
            if (i != 19) {
                // The source's hashCode is printed in hex, e.g. 255 as 0xff.
                DebugFlags.log("Recorder", String.format("An error occurred while attempting to release audio source: 0x%x", Integer.valueOf(((AudioInput) this.delegate).hashCode())));
                return;
            } else {
                ((EncoderState) this.delegate).callbacks.onError(ErrorResult.create(2000, error));
                return;
            }
        }
        boolean isCodecException = error instanceof MediaCodec.CodecException;
        SourceHandle nativeHandle = (SourceHandle) ((StateBundle) this.delegate).handle;
        if (isCodecException) {
            MediaCodec.CodecException codecException = (MediaCodec.CodecException) error;
            nativeHandle.report(codecException.getMessage(), 1, codecException);
            return;
        }
        nativeHandle.report(error.getMessage(), 0, error);
    }

    /**
     * Both keys must be raw 32-byte X25519 values. Each is wrapped in its DER prefix so the key
     * factory accepts it: 16 + 32 = 48 bytes for the private key and 12 + 32 = 44 for the public
     * one. The private key is checked first, so a bad private key throws before the public one is
     * examined.
     */
    @Override // unnamed.SecretDeriver
    public byte[] deriveSecret(byte[] privateKeyBytes, byte[] publicKeyBytes) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        Provider provider = (Provider) this.delegate;
        KeyFactory keyFactory = KeyFactory.getInstance("XDH", provider);
        if (privateKeyBytes.length != 32) {
            throw new InvalidKeyException("Invalid X25519 private key");
        }
        byte[] privatePrefix = PKCS8_PREFIX;
        byte[] concatArrays = ByteArrayOps.concatArrays(privatePrefix, privateKeyBytes);
        PrivateKey generatePrivate = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(concatArrays));
        if (publicKeyBytes.length != 32) {
            throw new InvalidKeyException("Invalid X25519 public key");
        }
        byte[] publicPrefix = X509_PREFIX;
        PublicKey generatePublic = keyFactory.generatePublic(new X509EncodedKeySpec(ByteArrayOps.concatArrays(publicPrefix, publicKeyBytes)));
        KeyAgreement keyAgreement = KeyAgreement.getInstance("XDH", provider);
        // The agreement must be initialised with the private key before the single final phase
        // with the peer's public key; generateSecret then returns the shared bytes.
        keyAgreement.init(generatePrivate);
        keyAgreement.doPhase(generatePublic, true);
        return keyAgreement.generateSecret();
    }

    @Override // unnamed.FormatConverter
    public FormatInfo getFormat() {
        return ((FormatConverter) this.delegate).getFormat();
    }

    @Override // unnamed.FormatConverter
    public Object convert(ConversionSource conversionInput, ContinuationBase continuationBase) {
        // Wraps the source in a ConversionRequest with null and 0 before handing it to the
        // delegate converter.
        return ((FormatConverter) this.delegate).convert(new ConversionRequest(conversionInput, null, 0), continuationBase);
    }

    @Override // unnamed.BufferListener
    public void onBufferReady(RenderNodeQueue renderNodeQueue) {
        RenderNode renderNode = (RenderNode) renderNodeQueue;
        RenderPipeline renderPipeline = (RenderPipeline) this.delegate;
        // The buffer argument is only cast; the pipeline's renderer is asked to continue with the
        // whole pipeline.
        renderPipeline.renderer.requestContinue(renderPipeline);
    }

    @Override // unnamed.ChannelCallHandler
    public void onMethodCall(MethodCall methodArgs, MethodResultHandler methodResult) {
        StateBundle keystore = (StateBundle) this.delegate;
        // With no cursor controller the call returns without sending any result.
        if (((CursorController) keystore.handle) == null) {
            return;
        }
        String method = methodArgs.method;
        try {
            // The hashCode test runs before equals; any other method name falls through with no
            // reply.
            if (method.hashCode() == -1307105544 && method.equals("activateSystemCursor")) {
                // The cursor kind comes from the arguments map. If the setter throws, an error
                // reply is sent and the success reply is skipped.
                String kind = (String) ((HashMap) methodArgs.arguments).get("kind");
                try {
                    ((CursorController) keystore.handle).setSystemCursor(kind);
                } catch (Exception e) {
                    ((MethodResultHandler) methodResult).error("error", "Error when setting cursors: " + e.getMessage(), null);
                    return;
                }
                ((MethodResultHandler) methodResult).success(Boolean.TRUE);
            }
        } catch (Exception e) {
            ((MethodResultHandler) methodResult).error("error", "Unhandled error: " + e.getMessage(), null);
        }
    }

    /**
     * Passes the name, with null as the second argument, to the delegate's lookup.
     */
    @Override // unnamed.StringResolver
    public Object resolve(String name) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((PropertyResolver) this.delegate).lookup(name, null);
    }

    /**
     * Holds this instance's lock and then the holder's, so the keyset is read and wrapped while
     * both are held. Each call wraps the keyset current at that moment.
     */
    public synchronized KeysetSnapshot getKeysetHandle() throws GeneralSecurityException {
        StateBundle holder = (StateBundle) this.delegate;
        synchronized (holder) {
            KeysetSource keysetManager = (KeysetSource) holder.handle;
            KeyMaterial keyset = (KeyMaterial) keysetManager.getKeyset();
            return KeysetSnapshot.wrap(keyset);
        }
    }

    /**
     * Unless something throws, each path replies null once, including the early return when no
     * bridge is attached. The message map carries "type" and "data"; node ids for tap, focus and
     * longPress are read from the top level, not from data.
     */
    @Override // unnamed.ResultCallback
    public void onResult(Object message, MessageReply resultSink) {
        SuspendHandler handler = (SuspendHandler) this.delegate;
        if (((io.flutter.view.a) handler.bridge) == null) {
            resultSink.reply(null);
            return;
        }
        HashMap messageMap = (HashMap) message;
        String eventType = (String) messageMap.get("type");
        HashMap eventData = (HashMap) messageMap.get("data");
        // Throws when the message has no type.
        eventType.getClass();
        switch (eventType) {
            case "tooltip":
                {
                    String text = (String) eventData.get("message");
                    if (text != null) {
                        io.flutter.view.e accessibility = ((io.flutter.view.a) handler.bridge).a;
                        // Tooltip events are sent only below API 28; on later versions the message
                        // is dropped here.
                        if (Build.VERSION.SDK_INT >= 28) {
                            break;
                        }
                        AccessibilityEvent event = accessibility.e(0, 32);
                        event.getText().add(text);
                        accessibility.i(event);
                    }
                    break;
                }
            case "announce":
                {
                    String text = (String) eventData.get("message");
                    if (text != null) {
                        io.flutter.view.a bridge = (io.flutter.view.a) handler.bridge;
                        // From API 36 a deprecation warning is logged first, but the announcement
                        // is still made.
                        if (Build.VERSION.SDK_INT >= 36) {
                            bridge.getClass();
                            Log.w("AccessibilityBridge", "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
                        }
                        bridge.a.a.announceForAccessibility(text);
                    }
                    break;
                }
            case "tap":
                {
                    // Tap, focus and long press differ only in the second argument passed with the
                    // node id: 1, 8 and 2.
                    Integer nodeId = (Integer) messageMap.get("nodeId");
                    if (nodeId != null) {
                        io.flutter.view.a bridge = (io.flutter.view.a) handler.bridge;
                        int id = nodeId;
                        bridge.a.h(id, 1);
                    }
                    break;
                }
            case "focus":
                {
                    Integer nodeId = (Integer) messageMap.get("nodeId");
                    if (nodeId != null) {
                        io.flutter.view.a bridge = (io.flutter.view.a) handler.bridge;
                        int id = nodeId;
                        bridge.a.h(id, 8);
                    }
                    break;
                }
            case "longPress":
                {
                    Integer nodeId = (Integer) messageMap.get("nodeId");
                    if (nodeId != null) {
                        io.flutter.view.a bridge = (io.flutter.view.a) handler.bridge;
                        int id = nodeId;
                        bridge.a.h(id, 2);
                    }
                    break;
                }
            // Unknown types do nothing but still get the null reply.
            default:
                break;
        }
        resultSink.reply(null);
    }

    /**
     * Only intents carrying a data URI are passed on; anything thrown is reported to the crash
     * reporter rather than propagated.
     */
    public void handleActivityIntent(Activity activity) {
        Set set = CrashReporter.disabledClasses;
        if (set.contains(this)) {
            return;
        }
        try {
            Uri data = activity.getIntent().getData();
            if (data != null) {
                Intent intent = activity.getIntent();
                intent.getClass();
                saveCampaignIds(intent, data);
            }
        } catch (Throwable error) {
            CrashReporter.report(error, this);
        }
    }

    /**
     * Counts down pending nodes and acts only when the count reaches zero or below. It then
     * flattens every node's slots, in node order, into one SlotSet and tells the renderer the
     * pipeline is prepared. Example: nodes with 2 and 3 slots give an array of 5, with the first
     * node's slots at indices 0–1 and the second's at 2–4.
     */
    public void dispatchPendingUpdates() {
        RenderPipeline renderData = (RenderPipeline) this.delegate;
        renderData.pendingCount--;
        if (renderData.pendingCount > 0) {
            return;
        }
        RenderNode[] renderNodeArr = renderData.nodes;
        int total = 0;
        // The first pass only sums slot counts to size the array exactly; the second pass copies
        // them.
        for (RenderNode renderNode : renderNodeArr) {
            renderNode.prepare();
            total += renderNode.slots.size;
        }
        Slot[] slotArr = new Slot[total];
        int slotIndex = 0;
        for (RenderNode renderNode : renderData.nodes) {
            renderNode.prepare();
            int count = renderNode.slots.size;
            int index = 0;
            while (index < count) {
                renderNode.prepare();
                slotArr[slotIndex] = renderNode.slots.get(index);
                index++;
                slotIndex++;
            }
        }
        // The new slot set replaces the previous one before the renderer is notified.
        renderData.slotSet = new SlotSet(slotArr);
        renderData.renderer.onPrepared(renderData);
    }

    /**
     * Looks for campaign ids first as JSON in the URI's query parameter and then, only if that
     * yields nothing, in the intent's bundle extra of the same name. A found value is written
     * under "campaign_ids" with apply, which saves asynchronously. Example: a query value of
     * {"campaign_ids":"c1"} stores "c1" without consulting the extra.
     */
    public void saveCampaignIds(Intent intent, Uri uri) {
        Set set = CrashReporter.disabledClasses;
        if (set.contains(this)) {
            return;
        }
        try {
            String campaignIds = null;
            if (!set.contains(this)) {
                try {
                    String queryParameter = uri.getQueryParameter("al_applink_data");
                    if (queryParameter != null) {
                        try {
                            // A missing key or malformed JSON is logged and leaves campaignIds
                            // null, so the intent extra is tried next.
                            campaignIds = new JSONObject(queryParameter).getString("campaign_ids");
                        } catch (Exception e) {
                            Log.d("AppLinkManager", "Fail to parse Applink data from Uri");
                        }
                    }
                } catch (Throwable error) {
                    CrashReporter.report(error, this);
                }
            }
            if (campaignIds == null) {
                boolean contains = CrashReporter.disabledClasses.contains(this);
                String bundleCampaignIds = null;
                if (!contains) {
                    try {
                        BaseBundle applinkBundle = intent.getBundleExtra("al_applink_data");
                        if (applinkBundle != null) {
                            bundleCampaignIds = applinkBundle.getString("campaign_ids");
                        }
                    } catch (Throwable error) {
                        CrashReporter.report(error, this);
                    }
                }
                campaignIds = bundleCampaignIds;
            }
            if (campaignIds != null) {
                // getPreferences may return null; the resulting exception is caught below and
                // reported.
                getPreferences().edit().putString("campaign_ids", campaignIds).apply();
            }
        } catch (Throwable error) {
            CrashReporter.report(error, this);
        }
    }

    /**
     * Type 13 ignores the value; type 19 treats it as a Bitmap to save; any other type logs a
     * successful audio source release.
     */
    @Override // unnamed.Callback2
    public void onSuccess(Object obj) {
        int i = this.type;
        if (i != 13) {
            if (i != 19) {
                Void v = (Void) obj;
                DebugFlags.log("Recorder", String.format("Released audio source successfully: 0x%x", Integer.valueOf(((AudioInput) this.delegate).hashCode())));
                return;
            }
            // Quality is set to 50 before the raw image request is built from the bitmap's width
            // and height.
            Bitmap bitmap = (Bitmap) obj;
            ((EncoderState) this.delegate).quality = 50;
            RequestInfoBuilder resamplingProcessor = new RequestInfoBuilder();
            resamplingProcessor.height = bitmap.getHeight();
            resamplingProcessor.width = bitmap.getWidth();
            resamplingProcessor.mimeType = MimeTypeNames.of("image/raw");
            resamplingProcessor.format = ImageFormats.RAW;
            RequestInfo request = new RequestInfo(resamplingProcessor);
            int sdkInt = Build.VERSION.SDK_INT;
            RequestInfo requestInfo = request;
            // The request switches to the gainmap JPEG mime type only when gainmaps are enabled,
            // the API is 34 or later and the bitmap has a gainmap; otherwise the raw request is
            // kept.
            if (((EncoderState) this.delegate).gainmapEnabled) {
                requestInfo = request;
                if (sdkInt >= 34) {
                    requestInfo = request;
                    if (bitmap.hasGainmap()) {
                        RequestInfoBuilder gainmapBuilder = request.buildUpon();
                        gainmapBuilder.mimeType = MimeTypeNames.of("image/jpeg_r");
                        requestInfo = new RequestInfo(gainmapBuilder);
                    }
                }
            }
            // A runtime failure while reporting the track format or submitting the save task is
            // reported as error 1000.
            try {
                ((EncoderState) this.delegate).callbacks.onTrackFormat(2, request);
                ((EncoderState) this.delegate).executor.submit(new BitmapSaveTask(this, bitmap, requestInfo, 27));
                return;
            } catch (RuntimeException e) {
                ((EncoderState) this.delegate).callbacks.onError(ErrorResult.create(1000, e));
                return;
            }
        }
        Void v2 = (Void) obj;
    }

    /**
     * Matches results to pending launches in first-in, first-out order. The oldest entry is
     * removed even when its fragment cannot be found, and that result is then dropped with a
     * warning. With no pending entry the result is logged and ignored.
     */
    @Override // unnamed.LaunchResultCallback
    public void onLaunchResult(Object obj) {
        LaunchResult result = (LaunchResult) obj;
        FragmentHost host = (FragmentHost) this.delegate;
        PendingLaunch pending = (PendingLaunch) host.pendingLaunches.pollFirst();
        if (pending == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = pending.who;
        int requestCode = pending.requestCode;
        FragmentEntry fragment = host.fragmentStore.findByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.deliverResult(requestCode, result.resultCode, result.data);
    }

    /**
     * Reverses the wrapping in deriveSecret. It generates an X25519 pair (255 bits), checks each
     * encoding's length and prefix, and strips the prefix, keeping bytes 16–47 of the 48-byte
     * private encoding and 12–43 of the 44-byte public one. A mismatch goes to
     * Failures.illegalState, and the method returns null.
     */
    public RawKeyPair generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("XDH", (Provider) this.delegate);
        generator.initialize(255);
        KeyPair pair = generator.generateKeyPair();
        byte[] encodedPrivate = pair.getPrivate().getEncoded();
        if (encodedPrivate.length == 48) {
            if (PrefixMatcher.hasPrefix(PKCS8_PREFIX, encodedPrivate)) {
                byte[] rawPrivate = Arrays.copyOfRange(encodedPrivate, 16, encodedPrivate.length);
                byte[] encodedPublic = pair.getPublic().getEncoded();
                if (encodedPublic.length == 44) {
                    if (PrefixMatcher.hasPrefix(X509_PREFIX, encodedPublic)) {
                        return new RawKeyPair(rawPrivate, Arrays.copyOfRange(encodedPublic, 12, encodedPublic.length));
                    }
                    Failures.illegalState("Invalid encoded public key prefix");
                    return null;
                }
                Failures.illegalState("Invalid encoded public key length");
                return null;
            }
            Failures.illegalState("Invalid encoded private key prefix");
            return null;
        }
        Failures.illegalState("Invalid encoded private key length");
        return null;
    }

    /**
     * A non-null language tag builds a context on a copy of the current configuration with that
     * locale, so the app's own configuration is left unchanged; null uses the context as is. The
     * string is looked up by resource name in the app's package, and 0 from getIdentifier means no
     * such resource, giving null. Example: tag "fr" returns the French translation when one
     * exists, else the default string.
     */
    public String getLocalizedString(String name, String languageTag) {
        Context context = ((LocaleContext) this.delegate).context;
        Context localeContext;
        if (languageTag != null) {
            Locale forLanguageTag = LocaleContext.localeFor(languageTag);
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(forLanguageTag);
            localeContext = context.createConfigurationContext(configuration);
        } else {
            localeContext = context;
        }
        String packageName = context.getPackageName();
        int identifier = localeContext.getResources().getIdentifier(name, "string", packageName);
        if (identifier != 0) {
            return localeContext.getResources().getString(identifier);
        }
        return null;
    }

    /**
     * The arguments are ignored; each call makes a new ComponentImpl over the pooled delegate,
     * created with 1.
     */
    @Override // unnamed.ComponentFactory
    public ComponentProxy createWrapper(ComponentArgs componentArgs) {
        return new ComponentImpl((ObjectPool) this.delegate, 1);
    }
}
