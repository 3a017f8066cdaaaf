/*
 * Collects unrelated interface implementations and static helpers in one final class: stages of an
 * app-event logging pipeline, purchase-parameter assembly, a daily background task, key
 * serialization for a crypto library, encoder registration, paired UDP channel setup, image-buffer
 * copying, and a queue of scheduled text messages. The message queue methods share one store, a
 * JSON array under "items" in the "scheduled_sms" preferences file. scheduleSms appends to it and
 * then re-arms the alarm. scheduleNextAlarm sets a single broadcast alarm at the smallest "at"
 * value. sendDueMessages removes and sends the due entries, then re-arms. The static helpers read
 * and write shared SDK state, mostly under the AppEventsSdk lock or behind
 * CrashReporter.disabledClasses checks.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.mlkit.genai.prompt.GenerationConfig;
import com.google.mlkit.genai.prompt.ModelConfig;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.renlebex.android.ScheduledSmsReceiver;

// 여러 인터페이스 구현을 한 클래스에 모은 브리지
public final class MultiSdkBridge
        implements
        ImplementedInterface07, ImplementedInterface14, ImplementedInterface05,
        ImplementedInterface03, MacInstanceFactory, BuilderProvider,
        BufferConverter, ChannelSerializer, MapFactory,
        PrimitiveFactory, ImplementedInterface04,
        Marker, Lifecycle, ModelCodeMapper {

    /**
     * Set lazily by ensureInstance and null until then; the four holders below are separate
     * instances, each built when the class loads.
     */
    public static MultiSdkBridge instance;
    public static final MultiSdkBridge primaryHolder = new MultiSdkBridge();
    public static final MultiSdkBridge secondaryHolder = new MultiSdkBridge();
    public static final MultiSdkBridge tertiaryHolder = new MultiSdkBridge();
    public static final MultiSdkBridge quaternaryHolder = new MultiSdkBridge();

    /**
     * Each stage below is skipped when its owner is already in CrashReporter.disabledClasses. Any
     * Throwable is passed to CrashReporter.report instead of propagating, so one failing
     * stage does not stop the stages after it.
     */
    public static final void logEvent(AppEvent event, EventContext context) {
        String eventName = event.eventName;
        boolean isImplicit = event.isImplicit;
        String sdkVersion = AppEventsSdk.sdkVersion;
        EventCollection collection = EventDispatcher.collection;
        // First stage: puts a TaggedTask tagged 4, carrying the context and event, on the
        // dispatcher executor and returns without waiting for it to run.
        if (!CrashReporter.disabledClasses.contains(EventDispatcher.class)) {
            try {
                EventDispatcher.executor.execute(new TaggedTask(4, context, event));
            } catch (Throwable t) {
                CrashReporter.report(t, EventDispatcher.class);
            }
        }
        boolean onDeviceEnabled = FeatureManager.isEnabled(Feature.OnDevicePostInstallEventProcessing);
        boolean alreadyActivated = false;
        // The label lets a failure inside the implicit-name lookup leave only this stage through
        // break, so the trigger, purchase and activation stages still run.
        onDeviceProcessing:
        {
            if (onDeviceEnabled && RestrictedEventGuard.isAutoLoggingEnabled()) {
                String applicationId = context.applicationId;
                Set crashing = CrashReporter.disabledClasses;
                if (!crashing.contains(RestrictedEventGuard.class)) {
                    try {
                        RestrictedEventGuard guard = RestrictedEventGuard.INSTANCE;
                        // The guard is checked twice, once by class and once by INSTANCE, so an
                        // entry for either one in the disabled set skips dispatch.
                        if (!crashing.contains(guard)) {
                            boolean allowed;
                            if (isImplicit) {
                                // If this lookup throws, the failure is reported once against the
                                // guard instance, and break skips the dispatch and the outer
                                // catch.
                                try {
                                    allowed = RestrictedEventGuard.purchaseEventNames.contains(eventName);
                                } catch (Throwable t) {
                                    CrashReporter.report(t, guard);
                                    break onDeviceProcessing;
                                }
                            } else {
                                allowed = false;
                            }
                            // 암시적 이벤트는 허용 목록에 있을 때만 전달
                            if (!isImplicit || allowed) {
                                // Posts an EventTask with the application id, the event and mode 1
                                // on the shared app executor, so the work happens off the calling
                                // thread.
                                AppContextProvider.getExecutor().execute(new EventTask(applicationId, event, 1));
                            }
                        }
                    } catch (Throwable t) {
                        CrashReporter.report(t, RestrictedEventGuard.class);
                    }
                }
            }
        }

        // Unlike the other stages, this call runs on the calling thread and has no try/catch
        // around it, so anything it throws leaves logEvent before the later stages run.
        if (FeatureManager.isEnabled(Feature.GPSARATriggers)) {
            TriggerManager.instance.trigger(context.applicationId, event);
        }

        if (FeatureManager.isEnabled(Feature.GPSPACAProcessing)) {
            PurchaseTracker tracker = PurchaseTracker.instance;
            String applicationId = context.applicationId;
            if (!CrashReporter.disabledClasses.contains(tracker)) {
                try {
                    // Initialization runs on first use, before enabled is read, so the enabled
                    // check sees the state that initialize sets.
                    if (!PurchaseTracker.initialized) {
                        PurchaseTracker.initialize();
                    }
                    if (PurchaseTracker.enabled) {
                        // name stays null when the event has no JSON object, or when reading
                        // "_eventName" throws; trackEvent is still called with that null.
                        String name = null;
                        try {
                            JSONObject json = event.jsonObject;
                            if (json != null) {
                                name = json.getString("_eventName");
                            }
                        } catch (JSONException e) {
                            Log.w(PurchaseTracker.tag, "Failed to get event name from event.");
                        }
                        tracker.trackEvent(applicationId, name);
                    }
                } catch (Throwable t) {
                    CrashReporter.report(t, tracker);
                }
            }
        }

        // The activation check runs only for explicit events. Implicit events never set or read
        // the activated flag here.
        if (!isImplicit) {
            if (!CrashReporter.disabledClasses.contains(AppEventsSdk.class)) {
                try {
                    alreadyActivated = AppEventsSdk.appActivated;
                } catch (Throwable t) {
                    CrashReporter.report(t, AppEventsSdk.class);
                }
            }
            // alreadyActivated is still false if reading the flag was skipped or threw. In that
            // case an activation event sets the flag, and any other explicit event logs the
            // warning, once per event, until activation is recorded.
            if (!alreadyActivated) {
                if (ObjectEquality.areEqual(eventName, "fb_mobile_activate_app")) {
                    if (!CrashReporter.disabledClasses.contains(AppEventsSdk.class)) {
                        try {
                            AppEventsSdk.appActivated = true;
                        } catch (Throwable t) {
                            CrashReporter.report(t, AppEventsSdk.class);
                        }
                    }
                } else {
                    SdkLogger sdkLogger = SdkLogHolder.sdkLogger;
                    SdkLogger.log(LoggingBehavior.APP_EVENTS, "AppEvents", "Warning: Please call AppEventsLogger.activateApp(...)" +
                            "from the long-lived activity's onResume() method" +
                            "before logging other app events.");
                }
            }
        }
    }

    /**
     * Threads the bundle and context through a chain of putParameter calls. Each call returns a
     * Pair2 of (bundle, context), and the next call takes both halves, so every step sees what the
     * earlier steps added. The returned pair holds the implicit-logging flag, the optional
     * content-id entries and the autolog flag.
     */
    public static Pair2 buildPurchaseParameters(Bundle parameters, PurchaseContext purchaseContext, boolean implicitLogging) {
        boolean isImplicitPurchaseLoggingEnabled = AppSettings.isImplicitPurchaseLoggingEnabled();
        String disabled = "0";
        // The flag is stored as the string "1" or "0" rather than a boolean, and the autolog flag
        // below uses the same form.
        String implicitFlag = isImplicitPurchaseLoggingEnabled ? "1" : "0";
        Map defaults = PurchaseContext.defaults;
        ParameterGroup group = ParameterGroup.IAPParameters;
        Pair2 result = PurchaseParamHelper.putParameter(group, "is_implicit_purchase_logging_enabled", implicitFlag, parameters, purchaseContext);
        // The product id may come from the bundle or from the purchase context, so it is typed as
        // Object and only a String value is used.
        Object productId = PurchaseParamHelper.getParameter(group, "fb_iap_product_id", parameters, purchaseContext);

        // fb_content_id가 없으면 product_id 값으로 채움
        String productIdString;
        if (productId instanceof String) {
            productIdString = (String) productId;
        } else {
            productIdString = null;
        }

        // The content id is filled only for explicit logging, only when the bundle has no
        // "fb_content_id" (a null bundle counts as having none), and only when the product id is a
        // String. For example, product id "sku_1" with no content id yields
        // "fb_content_id"="sku_1" and "android_dynamic_ads_content_id"="client_manual".
        if (!implicitLogging && (parameters != null ? parameters.getString("fb_content_id") : null) == null && productIdString != null) {
            Pair2 withContentId = PurchaseParamHelper.putParameter(group, "fb_content_id", productIdString, parameters, purchaseContext);
            result = PurchaseParamHelper.putParameter(group, "android_dynamic_ads_content_id", "client_manual", (Bundle) withContentId.first, (PurchaseContext) withContentId.second);
        }

        // result is the pair from the implicit-flag step, or from the content-id step when that
        // branch ran, so the autolog flag is always added last.
        Bundle bundle = (Bundle) result.first;
        PurchaseContext context = (PurchaseContext) result.second;
        Pair2 withAutoLog = PurchaseParamHelper.putParameter(group, "is_autolog_app_events_enabled", AutoLogFlags.isEnabled() ? "1" : disabled, bundle, context);
        Bundle finalBundle = (Bundle) withAutoLog.first;
        PurchaseContext finalContext = (PurchaseContext) withAutoLog.second;
        return new Pair2(finalBundle, finalContext);
    }

    /**
     * Reads the mode while holding the AppEventsSdk lock. Returns null when that class is disabled
     * or when the read throws.
     */
    public static FlushMode getFlushMode() {
        FlushMode flushMode;
        synchronized (AppEventsSdk.getLock()) {
            boolean crashing = CrashReporter.disabledClasses.contains(AppEventsSdk.class);
            flushMode = null;
            if (!crashing) {
                try {
                    flushMode = AppEventsSdk.flushMode;
                } catch (Throwable t) {
                    CrashReporter.report(t, AppEventsSdk.class);
                }
            }
        }
        return flushMode;
    }

    /**
     * Fetches the referrer only while "is_referrer_updated" is false or missing. The value is
     * always read back from the same preferences file, so the result is null until some code
     * stores "install_referrer".
     */
    public static String getInstallReferrer() {
        Object shared = AppHelpers.instance;
        if (!AppContextProvider.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .getBoolean("is_referrer_updated", false)) {
            Context context = AppContextProvider.getContext();
            InstallReferrerHelper helper = new InstallReferrerHelper(context);
            ReferrerRequest request = new ReferrerRequest();
            request.client = helper;
            try {
                // Any Exception from the fetch is dropped, so a failed fetch still falls through
                // to reading whatever value is already stored.
                helper.fetch(request);
            } catch (Exception e) {
                // 실패해도 저장된 값을 그대로 반환
            }
        }
        return AppContextProvider.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .getString("install_referrer", null);
    }

    public static void scheduleDailyTask() {
        // The null check and the assignment share the lock, so only the first caller stores a
        // scheduler; later callers return here without scheduling a second task.
        synchronized (AppEventsSdk.getLock()) {
            if (AppEventsSdk.getScheduler() != null) {
                return;
            }
            ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
            // When AppEventsSdk is disabled, the new executor is never stored. getScheduler then
            // returns null below and the illegal-state path runs.
            if (!CrashReporter.disabledClasses.contains(AppEventsSdk.class)) {
                try {
                    AppEventsSdk.scheduler = executor;
                } catch (Throwable t) {
                    CrashReporter.report(t, AppEventsSdk.class);
                }
            }
        }

        IndexedTask task = new IndexedTask(9);

        // 24시간마다 실행
        ScheduledThreadPoolExecutor executor = AppEventsSdk.getScheduler();
        if (executor != null) {
            // A delay of 0 runs the task at once, then repeats it at the fixed period. A run that
            // is still going pushes the next run back rather than overlapping it.
            executor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS);
            return;
        }
        Failures.illegalState("Required value was null.");
    }

    public static final Context getAppContext() {
        // The holder computes the context on first access and returns the same value on later
        // calls.
        Object value = ContextHolder.lazyContext.getValue();
        return (Context) value;
    }

    /**
     * Static synchronized, so concurrent first callers still create only one instance.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new MultiSdkBridge();
        }
    }

    // 출시 단계, 선호도, 기능별 코드. 해당 없으면 -1
    public static final int resolveFeatureCode(GenerationConfig config, ModelVariant feature) {
        // The code depends on release stage, then preference, then the feature's enum ordinal.
        // Stage 0 with preference 1 or 2 maps all five ordinals, 0 to 4. Stage 1 maps only
        // ordinals 0 and 3. Every other combination falls through to -1. For example, stage 1,
        // preference 2, ordinal 3 gives 652, and stage 1, preference 1, ordinal 2 gives -1.
        // Reordering ModelVariant changes which code a feature gets.
        ModelConfig modelConfig = config.getModelConfig();
        int releaseStage = modelConfig.getReleaseStage();
        if (releaseStage != 0) {
            if (releaseStage == 1) {
                int preference = modelConfig.getPreference();
                if (preference != 1) {
                    if (preference == 2) {
                        int ordinal = feature.ordinal();
                        if (ordinal == 0) {
                            return 647;
                        }
                        if (ordinal == 3) {
                            return 652;
                        }
                    }
                } else {
                    int ordinal = feature.ordinal();
                    if (ordinal == 0) {
                        return 646;
                    }
                    if (ordinal == 3) {
                        return 653;
                    }
                }
            }
        } else {
            int preference = modelConfig.getPreference();
            if (preference == 1) {
                switch (feature.ordinal()) {
                    case 0:
                        return 645;
                    case 1:
                        return 649;
                    case 2:
                        return 650;
                    case 3:
                        return 651;
                    case 4:
                        return 655;
                    default:
                        // Reached only for an ordinal above 4. The return of 0 runs only if
                        // noWhenBranchMatched returns instead of throwing.
                        Errors.noWhenBranchMatched();
                        return 0;
                }
            }
            if (preference == 2) {
                switch (feature.ordinal()) {
                    case 0:
                        return 636;
                    case 1:
                        return 643;
                    case 2:
                        return 644;
                    case 3:
                        return 648;
                    case 4:
                        return 654;
                    default:
                        Errors.noWhenBranchMatched();
                        return 0;
                }
            }
        }
        return -1;
    }

    /**
     * onSignal and clear both have empty bodies, so calls through these interfaces leave the
     * bridge unchanged.
     */
    @Override
    public void onSignal(Signal signal) {
    }

    @Override
    public void clear() {
    }

    @Override
    public SerializedKey serializeKey(CryptoKey key) throws GeneralSecurityException {
        // The cast throws ClassCastException for any other key type. Parameter validation runs
        // before any proto is built, so unsupported parameters fail with GeneralSecurityException.
        AesGcmKey gcmKey = (AesGcmKey) key;
        AesGcmSerializationHelper.validateParameters(gcmKey.parameters);
        ProtoBuilder builder = AesGcmKeyProto.newBuilder();
        byte[] keyBytes = gcmKey.keyBytes.toByteArray();
        KeyTypeUrl keyValue = KeyTypeUrl.copyOf(keyBytes, 0, keyBytes.length);
        // copyOnWrite must come before writing into builder.instance, so the setter changes the
        // builder's own copy and not a shared default message.
        builder.copyOnWrite();
        AesGcmKeyProto.setKeyValue((AesGcmKeyProto) builder.instance, keyValue);
        // The serialized form carries only the key bytes in the proto. The output prefix comes
        // from the parameters' variant, and the id requirement is passed through unchanged.
        return SerializedKey.create("type.googleapis.com/google.crypto.tink.AesGcmKey",
                ((AesGcmKeyProto) builder.build()).toBytes(), KeyPrefixType2.SYMMETRIC,
                AesGcmSerializationHelper.toOutputPrefix(gcmKey.parameters.variant), gcmKey.idRequirement);
    }

    @Override
    public void configure(EncoderRegistry registry) {
        // Each call binds a record class to the singleton encoder for that class. Three of the 200
        // entries bind classes not named LogRecord: RtpEndpoints, RandomRanges and
        // PurchaseParamHelper.
        registry.registerEncoder(LogRecord001.class, LogRecord001Encoder.INSTANCE);
        registry.registerEncoder(LogRecord002.class, LogRecord002Encoder.INSTANCE);
        registry.registerEncoder(LogRecord003.class, LogRecord003Encoder.INSTANCE);
        registry.registerEncoder(LogRecord004.class, LogRecord004Encoder.INSTANCE);
        registry.registerEncoder(LogRecord005.class, LogRecord005Encoder.INSTANCE);
        registry.registerEncoder(LogRecord006.class, LogRecord006Encoder.INSTANCE);
        registry.registerEncoder(LogRecord007.class, LogRecord007Encoder.INSTANCE);
        registry.registerEncoder(LogRecord008.class, LogRecord008Encoder.INSTANCE);
        registry.registerEncoder(LogRecord009.class, LogRecord009Encoder.INSTANCE);
        registry.registerEncoder(LogRecord010.class, LogRecord010Encoder.INSTANCE);
        registry.registerEncoder(LogRecord011.class, LogRecord011Encoder.INSTANCE);
        registry.registerEncoder(LogRecord012.class, LogRecord012Encoder.INSTANCE);
        registry.registerEncoder(LogRecord013.class, LogRecord013Encoder.INSTANCE);
        registry.registerEncoder(LogRecord014.class, LogRecord014Encoder.INSTANCE);
        registry.registerEncoder(LogRecord015.class, LogRecord015Encoder.INSTANCE);
        registry.registerEncoder(LogRecord016.class, LogRecord016Encoder.INSTANCE);
        registry.registerEncoder(LogRecord017.class, LogRecord017Encoder.INSTANCE);
        registry.registerEncoder(LogRecord018.class, LogRecord018Encoder.INSTANCE);
        registry.registerEncoder(LogRecord019.class, LogRecord019Encoder.INSTANCE);
        registry.registerEncoder(LogRecord020.class, LogRecord020Encoder.INSTANCE);
        registry.registerEncoder(LogRecord021.class, LogRecord021Encoder.INSTANCE);
        registry.registerEncoder(LogRecord022.class, LogRecord022Encoder.INSTANCE);
        registry.registerEncoder(LogRecord023.class, LogRecord023Encoder.INSTANCE);
        registry.registerEncoder(LogRecord024.class, LogRecord024Encoder.INSTANCE);
        registry.registerEncoder(LogRecord025.class, LogRecord025Encoder.INSTANCE);
        registry.registerEncoder(LogRecord026.class, LogRecord026Encoder.INSTANCE);
        registry.registerEncoder(LogRecord027.class, LogRecord027Encoder.INSTANCE);
        registry.registerEncoder(LogRecord028.class, LogRecord028Encoder.INSTANCE);
        registry.registerEncoder(LogRecord029.class, LogRecord029Encoder.INSTANCE);
        registry.registerEncoder(LogRecord030.class, LogRecord030Encoder.INSTANCE);
        registry.registerEncoder(LogRecord031.class, LogRecord031Encoder.INSTANCE);
        registry.registerEncoder(LogRecord032.class, LogRecord032Encoder.INSTANCE);
        registry.registerEncoder(LogRecord033.class, LogRecord033Encoder.INSTANCE);
        registry.registerEncoder(LogRecord034.class, LogRecord034Encoder.INSTANCE);
        registry.registerEncoder(LogRecord035.class, LogRecord035Encoder.INSTANCE);
        registry.registerEncoder(LogRecord036.class, LogRecord036Encoder.INSTANCE);
        registry.registerEncoder(LogRecord037.class, LogRecord037Encoder.INSTANCE);
        registry.registerEncoder(LogRecord038.class, LogRecord038Encoder.INSTANCE);
        registry.registerEncoder(LogRecord039.class, LogRecord039Encoder.INSTANCE);
        registry.registerEncoder(LogRecord040.class, LogRecord040Encoder.INSTANCE);
        registry.registerEncoder(LogRecord041.class, LogRecord041Encoder.INSTANCE);
        registry.registerEncoder(LogRecord042.class, LogRecord042Encoder.INSTANCE);
        registry.registerEncoder(LogRecord043.class, LogRecord043Encoder.INSTANCE);
        registry.registerEncoder(LogRecord044.class, LogRecord044Encoder.INSTANCE);
        registry.registerEncoder(LogRecord045.class, LogRecord045Encoder.INSTANCE);
        registry.registerEncoder(LogRecord046.class, LogRecord046Encoder.INSTANCE);
        registry.registerEncoder(LogRecord047.class, LogRecord047Encoder.INSTANCE);
        registry.registerEncoder(LogRecord048.class, LogRecord048Encoder.INSTANCE);
        registry.registerEncoder(LogRecord049.class, LogRecord049Encoder.INSTANCE);
        registry.registerEncoder(LogRecord050.class, LogRecord050Encoder.INSTANCE);
        registry.registerEncoder(LogRecord051.class, LogRecord051Encoder.INSTANCE);
        registry.registerEncoder(LogRecord052.class, LogRecord052Encoder.INSTANCE);
        registry.registerEncoder(LogRecord053.class, LogRecord053Encoder.INSTANCE);
        registry.registerEncoder(LogRecord054.class, LogRecord054Encoder.INSTANCE);
        registry.registerEncoder(LogRecord055.class, LogRecord055Encoder.INSTANCE);
        registry.registerEncoder(LogRecord056.class, LogRecord056Encoder.INSTANCE);
        registry.registerEncoder(LogRecord057.class, LogRecord057Encoder.INSTANCE);
        registry.registerEncoder(LogRecord058.class, LogRecord058Encoder.INSTANCE);
        registry.registerEncoder(RtpEndpoints.class, RtpEndpointsEncoder.INSTANCE);
        registry.registerEncoder(LogRecord060.class, LogRecord060Encoder.INSTANCE);
        registry.registerEncoder(LogRecord061.class, LogRecord061Encoder.INSTANCE);
        registry.registerEncoder(LogRecord062.class, LogRecord062Encoder.INSTANCE);
        registry.registerEncoder(LogRecord063.class, LogRecord063Encoder.INSTANCE);
        registry.registerEncoder(LogRecord064.class, LogRecord064Encoder.INSTANCE);
        registry.registerEncoder(LogRecord065.class, LogRecord065Encoder.INSTANCE);
        registry.registerEncoder(LogRecord066.class, LogRecord066Encoder.INSTANCE);
        registry.registerEncoder(LogRecord067.class, LogRecord067Encoder.INSTANCE);
        registry.registerEncoder(LogRecord068.class, LogRecord068Encoder.INSTANCE);
        registry.registerEncoder(LogRecord069.class, LogRecord069Encoder.INSTANCE);
        registry.registerEncoder(LogRecord070.class, LogRecord070Encoder.INSTANCE);
        registry.registerEncoder(LogRecord071.class, LogRecord071Encoder.INSTANCE);
        registry.registerEncoder(LogRecord072.class, LogRecord072Encoder.INSTANCE);
        registry.registerEncoder(LogRecord073.class, LogRecord073Encoder.INSTANCE);
        registry.registerEncoder(LogRecord074.class, LogRecord074Encoder.INSTANCE);
        registry.registerEncoder(LogRecord075.class, LogRecord075Encoder.INSTANCE);
        registry.registerEncoder(LogRecord076.class, LogRecord076Encoder.INSTANCE);
        registry.registerEncoder(RandomRanges.class, RandomRangesEncoder.INSTANCE);
        registry.registerEncoder(LogRecord078.class, LogRecord078Encoder.INSTANCE);
        registry.registerEncoder(LogRecord079.class, LogRecord079Encoder.INSTANCE);
        registry.registerEncoder(LogRecord080.class, LogRecord080Encoder.INSTANCE);
        registry.registerEncoder(LogRecord081.class, LogRecord081Encoder.INSTANCE);
        registry.registerEncoder(LogRecord082.class, LogRecord082Encoder.INSTANCE);
        registry.registerEncoder(LogRecord083.class, LogRecord083Encoder.INSTANCE);
        registry.registerEncoder(LogRecord084.class, LogRecord084Encoder.INSTANCE);
        registry.registerEncoder(LogRecord085.class, LogRecord085Encoder.INSTANCE);
        registry.registerEncoder(LogRecord086.class, LogRecord086Encoder.INSTANCE);
        registry.registerEncoder(LogRecord087.class, LogRecord087Encoder.INSTANCE);
        registry.registerEncoder(LogRecord088.class, LogRecord088Encoder.INSTANCE);
        registry.registerEncoder(LogRecord089.class, LogRecord089Encoder.INSTANCE);
        registry.registerEncoder(LogRecord090.class, LogRecord090Encoder.INSTANCE);
        registry.registerEncoder(LogRecord091.class, LogRecord091Encoder.INSTANCE);
        registry.registerEncoder(LogRecord092.class, LogRecord092Encoder.INSTANCE);
        registry.registerEncoder(LogRecord093.class, LogRecord093Encoder.INSTANCE);
        registry.registerEncoder(LogRecord094.class, LogRecord094Encoder.INSTANCE);
        registry.registerEncoder(LogRecord095.class, LogRecord095Encoder.INSTANCE);
        registry.registerEncoder(LogRecord096.class, LogRecord096Encoder.INSTANCE);
        registry.registerEncoder(LogRecord097.class, LogRecord097Encoder.INSTANCE);
        registry.registerEncoder(LogRecord098.class, LogRecord098Encoder.INSTANCE);
        registry.registerEncoder(LogRecord099.class, LogRecord099Encoder.INSTANCE);
        registry.registerEncoder(LogRecord100.class, LogRecord100Encoder.INSTANCE);
        registry.registerEncoder(LogRecord101.class, LogRecord101Encoder.INSTANCE);
        registry.registerEncoder(LogRecord102.class, LogRecord102Encoder.INSTANCE);
        registry.registerEncoder(LogRecord103.class, LogRecord103Encoder.INSTANCE);
        registry.registerEncoder(LogRecord104.class, LogRecord104Encoder.INSTANCE);
        registry.registerEncoder(LogRecord105.class, LogRecord105Encoder.INSTANCE);
        registry.registerEncoder(LogRecord106.class, LogRecord106Encoder.INSTANCE);
        registry.registerEncoder(LogRecord107.class, LogRecord107Encoder.INSTANCE);
        registry.registerEncoder(LogRecord108.class, LogRecord108Encoder.INSTANCE);
        registry.registerEncoder(LogRecord109.class, LogRecord109Encoder.INSTANCE);
        registry.registerEncoder(LogRecord110.class, LogRecord110Encoder.INSTANCE);
        registry.registerEncoder(LogRecord111.class, LogRecord111Encoder.INSTANCE);
        registry.registerEncoder(LogRecord112.class, LogRecord112Encoder.INSTANCE);
        registry.registerEncoder(LogRecord113.class, LogRecord113Encoder.INSTANCE);
        registry.registerEncoder(LogRecord114.class, LogRecord114Encoder.INSTANCE);
        registry.registerEncoder(LogRecord115.class, LogRecord115Encoder.INSTANCE);
        registry.registerEncoder(LogRecord116.class, LogRecord116Encoder.INSTANCE);
        registry.registerEncoder(LogRecord117.class, LogRecord117Encoder.INSTANCE);
        registry.registerEncoder(PurchaseParamHelper.class, PurchaseParamHelperEncoder.INSTANCE);
        registry.registerEncoder(LogRecord119.class, LogRecord119Encoder.INSTANCE);
        registry.registerEncoder(LogRecord120.class, LogRecord120Encoder.INSTANCE);
        registry.registerEncoder(LogRecord121.class, LogRecord121Encoder.INSTANCE);
        registry.registerEncoder(LogRecord122.class, LogRecord122Encoder.INSTANCE);
        registry.registerEncoder(LogRecord123.class, LogRecord123Encoder.INSTANCE);
        registry.registerEncoder(LogRecord124.class, LogRecord124Encoder.INSTANCE);
        registry.registerEncoder(LogRecord125.class, LogRecord125Encoder.INSTANCE);
        registry.registerEncoder(LogRecord126.class, LogRecord126Encoder.INSTANCE);
        registry.registerEncoder(LogRecord127.class, LogRecord127Encoder.INSTANCE);
        registry.registerEncoder(LogRecord128.class, LogRecord128Encoder.INSTANCE);
        registry.registerEncoder(LogRecord129.class, LogRecord129Encoder.INSTANCE);
        registry.registerEncoder(LogRecord130.class, LogRecord130Encoder.INSTANCE);
        registry.registerEncoder(LogRecord131.class, LogRecord131Encoder.INSTANCE);
        registry.registerEncoder(LogRecord132.class, LogRecord132Encoder.INSTANCE);
        registry.registerEncoder(LogRecord133.class, LogRecord133Encoder.INSTANCE);
        registry.registerEncoder(LogRecord134.class, LogRecord134Encoder.INSTANCE);
        registry.registerEncoder(LogRecord135.class, LogRecord135Encoder.INSTANCE);
        registry.registerEncoder(LogRecord136.class, LogRecord136Encoder.INSTANCE);
        registry.registerEncoder(LogRecord137.class, LogRecord137Encoder.INSTANCE);
        registry.registerEncoder(LogRecord138.class, LogRecord138Encoder.INSTANCE);
        registry.registerEncoder(LogRecord139.class, LogRecord139Encoder.INSTANCE);
        registry.registerEncoder(LogRecord140.class, LogRecord140Encoder.INSTANCE);
        registry.registerEncoder(LogRecord141.class, LogRecord141Encoder.INSTANCE);
        registry.registerEncoder(LogRecord142.class, LogRecord142Encoder.INSTANCE);
        registry.registerEncoder(LogRecord143.class, LogRecord143Encoder.INSTANCE);
        registry.registerEncoder(LogRecord144.class, LogRecord144Encoder.INSTANCE);
        registry.registerEncoder(LogRecord145.class, LogRecord145Encoder.INSTANCE);
        registry.registerEncoder(LogRecord146.class, LogRecord146Encoder.INSTANCE);
        registry.registerEncoder(LogRecord147.class, LogRecord147Encoder.INSTANCE);
        registry.registerEncoder(LogRecord148.class, LogRecord148Encoder.INSTANCE);
        registry.registerEncoder(LogRecord149.class, LogRecord149Encoder.INSTANCE);
        registry.registerEncoder(LogRecord150.class, LogRecord150Encoder.INSTANCE);
        registry.registerEncoder(LogRecord151.class, LogRecord151Encoder.INSTANCE);
        registry.registerEncoder(LogRecord152.class, LogRecord152Encoder.INSTANCE);
        registry.registerEncoder(LogRecord153.class, LogRecord153Encoder.INSTANCE);
        registry.registerEncoder(LogRecord154.class, LogRecord154Encoder.INSTANCE);
        registry.registerEncoder(LogRecord155.class, LogRecord155Encoder.INSTANCE);
        registry.registerEncoder(LogRecord156.class, LogRecord156Encoder.INSTANCE);
        registry.registerEncoder(LogRecord157.class, LogRecord157Encoder.INSTANCE);
        registry.registerEncoder(LogRecord158.class, LogRecord158Encoder.INSTANCE);
        registry.registerEncoder(LogRecord159.class, LogRecord159Encoder.INSTANCE);
        registry.registerEncoder(LogRecord160.class, LogRecord160Encoder.INSTANCE);
        registry.registerEncoder(LogRecord161.class, LogRecord161Encoder.INSTANCE);
        registry.registerEncoder(LogRecord162.class, LogRecord162Encoder.INSTANCE);
        registry.registerEncoder(LogRecord163.class, LogRecord163Encoder.INSTANCE);
        registry.registerEncoder(LogRecord164.class, LogRecord164Encoder.INSTANCE);
        registry.registerEncoder(LogRecord165.class, LogRecord165Encoder.INSTANCE);
        registry.registerEncoder(LogRecord166.class, LogRecord166Encoder.INSTANCE);
        registry.registerEncoder(LogRecord167.class, LogRecord167Encoder.INSTANCE);
        registry.registerEncoder(LogRecord168.class, LogRecord168Encoder.INSTANCE);
        registry.registerEncoder(LogRecord169.class, LogRecord169Encoder.INSTANCE);
        registry.registerEncoder(LogRecord170.class, LogRecord170Encoder.INSTANCE);
        registry.registerEncoder(LogRecord171.class, LogRecord171Encoder.INSTANCE);
        registry.registerEncoder(LogRecord172.class, LogRecord172Encoder.INSTANCE);
        registry.registerEncoder(LogRecord173.class, LogRecord173Encoder.INSTANCE);
        registry.registerEncoder(LogRecord174.class, LogRecord174Encoder.INSTANCE);
        registry.registerEncoder(LogRecord175.class, LogRecord175Encoder.INSTANCE);
        registry.registerEncoder(LogRecord176.class, LogRecord176Encoder.INSTANCE);
        registry.registerEncoder(LogRecord177.class, LogRecord177Encoder.INSTANCE);
        registry.registerEncoder(LogRecord178.class, LogRecord178Encoder.INSTANCE);
        registry.registerEncoder(LogRecord179.class, LogRecord179Encoder.INSTANCE);
        registry.registerEncoder(LogRecord180.class, LogRecord180Encoder.INSTANCE);
        registry.registerEncoder(LogRecord181.class, LogRecord181Encoder.INSTANCE);
        registry.registerEncoder(LogRecord182.class, LogRecord182Encoder.INSTANCE);
        registry.registerEncoder(LogRecord183.class, LogRecord183Encoder.INSTANCE);
        registry.registerEncoder(LogRecord184.class, LogRecord184Encoder.INSTANCE);
        registry.registerEncoder(LogRecord185.class, LogRecord185Encoder.INSTANCE);
        registry.registerEncoder(LogRecord186.class, LogRecord186Encoder.INSTANCE);
        registry.registerEncoder(LogRecord187.class, LogRecord187Encoder.INSTANCE);
        registry.registerEncoder(LogRecord188.class, LogRecord188Encoder.INSTANCE);
        registry.registerEncoder(LogRecord189.class, LogRecord189Encoder.INSTANCE);
        registry.registerEncoder(LogRecord190.class, LogRecord190Encoder.INSTANCE);
        registry.registerEncoder(LogRecord191.class, LogRecord191Encoder.INSTANCE);
        registry.registerEncoder(LogRecord192.class, LogRecord192Encoder.INSTANCE);
        registry.registerEncoder(LogRecord193.class, LogRecord193Encoder.INSTANCE);
        registry.registerEncoder(LogRecord194.class, LogRecord194Encoder.INSTANCE);
        registry.registerEncoder(LogRecord195.class, LogRecord195Encoder.INSTANCE);
        registry.registerEncoder(LogRecord196.class, LogRecord196Encoder.INSTANCE);
        registry.registerEncoder(LogRecord197.class, LogRecord197Encoder.INSTANCE);
        registry.registerEncoder(LogRecord198.class, LogRecord198Encoder.INSTANCE);
        registry.registerEncoder(LogRecord199.class, LogRecord199Encoder.INSTANCE);
        registry.registerEncoder(LogRecord200.class, LogRecord200Encoder.INSTANCE);
    }

    @Override
    public Object create(ComponentLookup lookup) {
        // Asks the lookup for an Executor qualified by BackgroundExecutor, then wraps it. The
        // lookup must be a RestrictedLookup or the cast fails.
        QualifiedType qualified = new QualifiedType(BackgroundExecutor.class, Executor.class);
        Object executor = ((RestrictedLookup) lookup).get(qualified);
        return ExecutorWrapper.wrap((Executor) executor);
    }

    @Override
    public Object newEngine(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the platform's default provider search; otherwise only the given
        // provider is asked. An unknown algorithm throws NoSuchAlgorithmException either way.
        if (provider == null) {
            return Mac.getInstance(algorithm);
        }
        return Mac.getInstance(algorithm, provider);
    }

    @Override
    public KeyTemplateBase parseParameters(KeyFields record) throws GeneralSecurityException {
        // The record's three fields are read as type URL (secondary), serialized format bytes
        // (primary) and output prefix type (tertiary).
        String typeUrl = (String) record.secondary;
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey")) {
            EciesKeyFormatProto format;
            try {
                format = EciesKeyFormatProto.parseFrom((KeyTypeUrl) record.primary, ProtoExtensions.EMPTY);
            } catch (ProtoParseException ex) {
                // The return of null after this call, and after illegalArgument below, runs only
                // if those helpers return instead of throwing.
                Logger4.failWithCause("Parsing EciesParameters failed: ", ex);
                return null;
            }
            return EciesParameterFactory.fromProto((KeyPrefixType) record.tertiary, format.getParams());
        }
        Failures.illegalArgument(StringFormat.concat("Wrong type URL in call to EciesProtoSerialization.parseParameters: ", typeUrl));
        return null;
    }

    @Override
    public RtpChannel openChannel(int trackId) throws IOException {
        UdpRtpChannel first = new UdpRtpChannel();
        UdpRtpChannel second = new UdpRtpChannel();
        boolean firstIsEven = false;
        try {
            // Port 0 lets the system pick any free local port for the first channel; the second is
            // then bound next to it.
            DataSpecification firstSpec = RtpEndpoints.incomingSpec(0);
            first.dataSource.open(firstSpec);
            int firstPort = first.getLocalPort();
            if (firstPort % 2 == 0) {
                firstIsEven = true;
            }
            // 짝수 포트 채널이 데이터용, 인접 포트 채널이 제어용
            DataSpecification secondSpec = RtpEndpoints.incomingSpec(firstIsEven ? firstPort + 1 : firstPort - 1);
            second.dataSource.open(secondSpec);
            if (firstIsEven) {
                first.rtcpChannel = second;
                return first;
            }
            second.rtcpChannel = first;
            return second;
        } catch (IOException e) {
            // Both channels are closed on failure, including a second channel that was never
            // opened, and the original IOException is rethrown.
            QuietClose.close(first);
            QuietClose.close(second);
            throw e;
        }
    }

    @Override
    public ChannelSerializer fallbackFactory() {
        // Returns a new factory on each call; no instance is cached.
        return new TransferChannelFactory();
    }

    public String scheduleSms(Context context, String address, String body, long at) throws JSONException {
        // The id is "s", then the current millis, then a random suffix drawn from the range 0 to
        // 999 with no padding. For example, millis 1000 and suffix 42 give "s100042".
        long currentTimeMillis = System.currentTimeMillis();
        NumberRange range = new NumberRange(0, 999, 1);
        RandomSource defaultRandom = RandomSources.DEFAULT;
        int suffix;
        try {
            suffix = RandomRanges.nextInt(range);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        String id = "s" + currentTimeMillis + suffix;
        List list = loadScheduledSms(context);
        JSONObject item = new JSONObject();
        item.put("id", id);
        item.put("address", address);
        item.put("body", body);
        // "at" is stored unchanged. A time already past is treated as due the next time
        // sendDueMessages runs.
        item.put("at", at);
        list.add(item);
        // The save happens before the alarm is re-armed, so scheduleNextAlarm reads a list that
        // already holds the new entry.
        saveScheduledSms(context, list);
        scheduleNextAlarm(context);
        return id;
    }

    public synchronized RequestErrorRules getErrorRules() {
        // Uses the settings cached for the current app id. If none are cached yet, the default
        // rules are returned without any fetch.
        AppSettingsSnapshot settings = AppSettingsManager.getCachedSettings(AppContextProvider.getAppId());
        if (settings == null) {
            return RequestErrorRules.Companion.getDefault();
        }
        return settings.errorRules;
    }

    /**
     * Always returns a new mutable list, so callers can add to it or filter it before passing it
     * to saveScheduledSms.
     */
    public synchronized ArrayList loadScheduledSms(Context context) {
        // The application context ties the preferences file to the app, whatever context the
        // caller passes.
        Context applicationContext = context.getApplicationContext();
        int index = 0;
        String stored = applicationContext.getSharedPreferences("scheduled_sms", 0).getString("items", "[]");
        ArrayList list;
        try {
            String json = stored == null ? "[]" : stored;
            JSONArray array = new JSONArray(json);
            int length = array.length();
            list = new ArrayList<>(length);
            for (; index < length; index++) {
                JSONObject item = array.getJSONObject(index);
                list.add(item);
            }
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public KeyFields serializeParameters(KeyTemplateBase parameters) throws GeneralSecurityException {
        AesSivParameters sivParameters = (AesSivParameters) parameters;
        AesSivVariant variant = sivParameters.variant;
        Map prefixes = AesSivSerialization.variantPrefixes;
        // Variants missing from the prefix map are rejected before a builder is created. The
        // format proto carries only the key size.
        if (!prefixes.containsKey(variant)) {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
        }
        KeyPrefixType prefix = (KeyPrefixType) prefixes.get(variant);
        ProtoBuilder builder = AesSivKeyFormat.newBuilder();
        int keySize = sivParameters.keySizeBytes;
        builder.copyOnWrite();
        AesSivKeyFormat.setKeySize((AesSivKeyFormat) builder.instance, keySize);
        return KeyFields.create("type.googleapis.com/google.crypto.tink.AesSivKey", prefix, ((AesSivKeyFormat) builder.build()).toBytes());
    }

    public synchronized void saveScheduledSms(Context context, List list) {
        // The whole "items" value is replaced on each save. apply updates the in-memory
        // preferences at once and writes to disk later, so a load right after this call sees the
        // new list.
        context.getApplicationContext().getSharedPreferences("scheduled_sms", 0).edit()
                .putString("items", new JSONArray(list).toString()).apply();
    }

    @Override
    public ResourceHandle transcode(ResourceHandle resource, TranscodeOptions options) {
        // Takes a read-only view of the decoder's data, so reading from it cannot change the
        // decoder's buffer contents.
        ByteBuffer buffer = ((AnimatedImage) resource.get()).state.frameLoader.decoder.data.asReadOnlyBuffer();
        AtomicReference scratch = BufferPool.scratch;
        ArraySlice slice;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            slice = new ArraySlice(array, arrayOffset, limit);
        } else {
            slice = null;
        }
        byte[] bytes;
        if (slice != null && slice.offset == 0 && slice.limit == slice.array.length) {
            bytes = buffer.array();
        } else {
            // Copies from index 0 up to the limit of a separate view, so the source buffer's own
            // position is left unchanged. The cast to Buffer calls the base-class position method,
            // whose return type differs across Java versions.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }

    @Override
    public ResourceLoader build(LoaderFactoryHub factories) {
        // The factory hub argument is not used; each call wraps a new AppHelpers with 0.
        return new WrappingLoader(new AppHelpers(), 0);
    }

    public void scheduleNextAlarm(Context context) {
        // Finds the smallest "at" by a linear scan. optLong returns 0 for an entry with no "at",
        // so such an entry becomes the earliest and fires at once. Example: at values 5000, 3000
        // and 9000 give 3000.
        Iterator iterator = loadScheduledSms(context).iterator();
        Long earliest;
        if (!iterator.hasNext()) {
            earliest = null;
        } else {
            earliest = ((JSONObject) iterator.next()).optLong("at");
            while (iterator.hasNext()) {
                Long candidate = ((JSONObject) iterator.next()).optLong("at");
                if (earliest.compareTo(candidate) > 0) {
                    earliest = candidate;
                }
            }
        }
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        // If the AlarmManager service is unavailable, the method returns here and leaves any
        // existing alarm in place.
        if (alarmManager == null) {
            return;
        }
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,
                new Intent(context, ScheduledSmsReceiver.class), 201326592);
        if (earliest == null) {
            alarmManager.cancel(broadcast);
            return;
        }
        // RTC_WAKEUP
        alarmManager.setAndAllowWhileIdle(0, earliest, broadcast);
    }

    public synchronized void sendDueMessages(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList list = loadScheduledSms(context);
        ArrayList due = new ArrayList<>();
        int size = list.size();
        int index = 0;
        while (index < size) {
            Object item = list.get(index);
            index++;
            // An entry counts as due when its "at" is at or before now. For example, with now at
            // 1000, entries at 500 and 1000 are due, and an entry at 1500 stays stored and becomes
            // the next alarm time.
            if (((JSONObject) item).optLong("at") <= currentTimeMillis) {
                due.add(item);
            }
        }
        if (due.isEmpty()) {
            scheduleNextAlarm(context);
            return;
        }
        // Due entries are removed from storage before any send is tried, so a send that fails is
        // not retried. Removal works because due holds the same JSONObject references as list.
        saveScheduledSms(context, CollectionUtils.minus(list, CollectionUtils.toSet(due)));
        int dueCount = due.size();
        int sent = 0;
        while (sent < dueCount) {
            Object item = due.get(sent);
            sent++;
            JSONObject message = (JSONObject) item;
            // Each send has its own catch, so one failed message does not stop the remaining due
            // messages.
            try {
                LinkedHashSet registry = SmsMessageHelper.recentIds;
                String address = message.optString("address");
                String body = message.optString("body");
                SmsMessageHelper.sendSms(context, address, body);
            } catch (Exception e) {
            }
        }
        // Re-arms for the earliest remaining entry, or cancels the alarm when nothing is left.
        scheduleNextAlarm(context);
    }

    @Override
    public Object newMap() {
        // A new TreeMap keeps keys in natural order, so the keys placed in it must be mutually
        // comparable.
        return new TreeMap<>();
    }

    @Override
    public Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        LegacyProtoKey legacyKey = (LegacyProtoKey) key;
        SecretAccess access = SecretAccess.DEFAULT;
        SerializedKey serialization = legacyKey.serialization;
        // Secret-access checking runs before the key bytes are parsed, so a refused access fails
        // before any primitive is built.
        LegacyProtoKey.checkAccess(serialization, access);
        // The key manager is chosen by the serialized type URL and parses the raw key value into
        // the primitive.
        RawPrimitive primitive = (RawPrimitive) ManagerLookup.GLOBAL.forPrimitive(RawPrimitive.class, (String) serialization.typeUrl)
                .parseKey((KeyTypeUrl) serialization.value);
        // The prefix bytes come from the output prefix type and the id requirement. The wrapper
        // pairs them with the primitive, and the primitive itself is not changed.
        byte[] prefix = OutputPrefixes.forKey((KeyPrefixType) serialization.outputPrefix, (Integer) serialization.idRequirement).toByteArray();
        return new PrefixedPrimitive(primitive, prefix);
    }
}
