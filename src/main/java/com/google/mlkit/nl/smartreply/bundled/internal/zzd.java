package com.google.mlkit.nl.smartreply.bundled.internal;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;
import com.google.mlkit.nl.smartreply.SmartReplySuggestion;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;
import com.google.mlkit.nl.smartreply.TextMessage;
import com.google.mlkit.nl.smartreply.internal.PredictorModel;
import com.google.mlkit.nl.smartreply.internal.ReplyParams;
import com.google.mlkit.nl.smartreply.jni.PredictorJni;
import com.google.mlkit.nl.smartreply.jni.SmartReplyNative;
import com.google.mlkit.nl.smartreply.jni.SmartReplyResultNative;
import com.google.mlkit.nl.smartreply.jni.zza;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import unnamed.TaskExecutor;
import unnamed.AvoidlistMap;
import unnamed.KeysetTemplateBuilder;
import unnamed.LocalConfigStore;
import unnamed.ImmutableMap;
import unnamed.EventLogger;
import unnamed.TraceTimer;
import unnamed.ModelCache;
import unnamed.DeferredAction;
import unnamed.Logger2;
import unnamed.Preconditions;
import unnamed.RemoteConfigManager;
import unnamed.Executors;
import unnamed.EventType;
import unnamed.RequestPair;
import unnamed.ModelKey;
import unnamed.MeteringCache;
import unnamed.ModelCacheRegistry;
import unnamed.ConfigFetcher;
import unnamed.ErrorWrapper;

/**
 * Predictor that owns a native model handle in zzg. A zzg of 0 means not loaded, and every native
 * call checks zzf() first so it never runs on a 0 handle.
 */
public final class zzd implements PredictorModel {
    private final ModelCache zze;
    private final Context zzb;
    private final Logger2 zzf;
    private final PredictorJni zzc;
    private final RemoteConfigManager zzd;
    private long zzg;
    private MappedByteBuffer zzh;
    // Default avoidlists, used while the remote config has no value for a key.
    public static final AvoidlistMap zza;

    static {
        // Built once per class load. Each value is one string of regexes joined with commas. The
        // context avoidlist is empty by default.
        RequestPair defaults = new RequestPair(25, '\0');
        defaults.put("nl_smartreply_input_regex_avoidlist", TextUtils.join(",", new String[]{"(?i).*amber alert.*", "(?i).*http.*|.*www.*"}));
        defaults.put("nl_smartreply_context_regex_avoidlist", "");
        defaults.put("nl_smartreply_output_regex_avoidlist", TextUtils.join(",", new String[]{"(?i)lmao", "(?i)you welcome!", "(?i)Love you to :\\)", "\ud83d\ude18", "\ud83d\ude19", "\ud83d\ude1a", "\ud83d\udc8d", "(?i)i'm good and you", "(?i).*(\\b)man\\pP*($|\\s.*)", "(?i).*(\\b)woman\\pP*($|\\s.*)", "(?i).*(\\b)men\\pP*($|\\s.*)", "(?i).*(\\b)women\\pP*($|\\s.*)", "(?i).*(\\b)boy\\pP*($|\\s.*)", "(?i).*(\\b)girl\\pP*($|\\s.*)", "(?i).*(\\b)babe\\pP*($|\\s.*)", "(?i).*(\\b)baby\\pP*($|\\s.*)", "(?i).*(\\b)sir\\pP*($|\\s.*)"}));
        // A duplicate key found while filling the map throws here. This makes a repeated key fail
        // class initialisation instead of silently keeping one value.
        ErrorWrapper duplicateKey = (ErrorWrapper) defaults.duplicateKey;
        if (duplicateKey != null) {
            throw duplicateKey.asException();
        }
        ImmutableMap map = ImmutableMap.create(defaults.size, (Object[]) defaults.entries, defaults);
        // The check runs again because building the immutable map can also record a duplicate.
        ErrorWrapper duplicateKeyAfterBuild = (ErrorWrapper) defaults.duplicateKey;
        if (duplicateKeyAfterBuild != null) {
            throw duplicateKeyAfterBuild.asException();
        }
        zza = map;
    }

    /**
     * Does not load the model; init() does that. It only shares the "smart-reply" model cache and
     * the process-wide RemoteConfigManager, seeds the default avoidlists and starts an async
     * config fetch. lang is not read.
     */
    public zzd(Context context, @SmartReplyGeneratorOptions.ModelLanguage String lang) {
        String[] prefixes = {"PredictorModel"};
        this.zzf = new Logger2("PredictOnDevice", prefixes);
        this.zzg = 0L;
        this.zzb = context;
        this.zzc = new PredictorJni(context);
        Class<ModelCacheRegistry> registryClass = ModelCacheRegistry.class;
        ModelCache modelCache;
        synchronized (registryClass) {
            ModelKey modelKey = ModelKey.builder("smart-reply").build();
            // The lock is the same class lock, so it is re-entered. The cache of capacity 5 is
            // created only by the first caller in the process.
            synchronized (registryClass) {
                if (ModelCacheRegistry.cache == null) {
                    ModelCacheRegistry.cache = new MeteringCache(5);
                }
                modelCache = (ModelCache) ModelCacheRegistry.cache.get(modelKey);
            }
        }
        this.zze = modelCache;
        ExecutorService configExecutor = RemoteConfigManager.EXECUTOR;
        RemoteConfigManager remoteConfig;
        // Lazily created singletons under class locks. The first instance's context builds them,
        // and later instances reuse them whatever context they pass.
        synchronized (RemoteConfigManager.class) {
            if (RemoteConfigManager.instance == null) {
                KeysetTemplateBuilder templateBuilder;
                synchronized (KeysetTemplateBuilder.class) {
                    if (KeysetTemplateBuilder.instance == null) {
                        TaskExecutor taskExecutor = Executors.DEFAULT;
                        KeysetTemplateBuilder.instance = new KeysetTemplateBuilder(context, taskExecutor);
                    }
                    templateBuilder = KeysetTemplateBuilder.instance;
                }
                Object lock = ModelCache.LOCK;
                SharedPrefManager manager = new SharedPrefManager(context);
                ModelKey configKey = ModelKey.builder("shared-remote-config").build();
                LocalConfigStore configStore = new LocalConfigStore(context, configKey);
                ModelCache configCache = new ModelCache(context, manager, configStore, "shared-remote-config");
                ConfigFetcher fetcher = new ConfigFetcher(configCache, 21);
                TaskExecutor taskExecutor = Executors.DEFAULT;
                RemoteConfigManager.instance = new RemoteConfigManager(context, templateBuilder, fetcher, taskExecutor);
            }
            remoteConfig = RemoteConfigManager.instance;
        }
        this.zzd = remoteConfig;
        AvoidlistMap defaults = zza;
        // The defaults map is shared by every instance, hence the lock. putAll overwrites the same
        // three keys with identical values each time.
        synchronized (this.zzd.defaults) {
            this.zzd.defaults.putAll(defaults);
        }
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        TraceTimer timer = new TraceTimer();
        timer.start();
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // The fetch runs on the config executor. On success zzb activates it and reapplies the
        // avoidlists. That reapply does nothing if init() has not loaded the model yet.
        DeferredAction action = new DeferredAction(this.zzd, date, timer, source, 7);
        this.zzd.executor.execute(action);
        source.getTask().addOnSuccessListener(this::zzb).addOnFailureListener(new zzb());
    }

    @Override
    public final boolean init() throws MlKitException {
        synchronized(this) {
            this.zzf.debug("init");
            if (this.zzf()) {
                return true;
            } else {
                // Cleared first so that a failed load leaves the instance in the not-loaded state.
                this.zzg = 0L;

                try {
                    AssetFileDescriptor afd = this.zzb.getAssets().openFd("hobbes.tflite.jpg");
                    FileInputStream inputStream = new FileInputStream(afd.getFileDescriptor());

                    MappedByteBuffer buffer;
                    try {
                        FileChannel fileChannel = inputStream.getChannel();
                        long startOffset = afd.getStartOffset();
                        long declaredLength = afd.getDeclaredLength();
                        // Maps only the asset's own byte range inside the APK. The mapping stays
                        // valid after the stream is closed below.
                        buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
                    } finally {
                        inputStream.close();
                    }

                    // Kept in a field so the mapped buffer stays reachable for as long as the
                    // native handle may read it.
                    this.zzh = buffer;
                    this.zzg = this.zzc.zza(this.zzh);
                    // Applies the current avoidlists to the new handle, because a config update
                    // that arrived before init was skipped.
                    this.zze();
                } catch (IOException e) {
                    this.zzf.error("Fail to load model", e);
                    throw new MlKitException("Fail to load model", 14, e);
                }

                return this.zzg != 0L;
            }
        }
    }

    @Override
    public final synchronized void release() {
        this.zzf.debug("release");
        if (this.zzf()) {
            this.zzc.zzc(this.zzg);
        }

        this.zzg = 0L;
        this.zzh = null;
    }

    @Override
    public final SmartReplySuggestionResult suggest(List inputs, ReplyParams replyParams) {
        this.zzf.debug("suggest");
        ArrayList suggestionRequests = new ArrayList();
        HashMap<String, Integer> inputIds = new HashMap();
        Collections.reverse(inputs);
        // The local user is 0; remote users are numbered from 1 in the order they are first met.
        int numUsers = 1;
        Iterator iterator = inputs.iterator();

        while(iterator.hasNext()) {
            TextMessage input = (TextMessage)iterator.next();
            int currentUserId;
            if (input.isLocalUser()) {
                currentUserId = 0;
            } else if (inputIds.containsKey(input.getUserId())) {
                Integer knownUserId = (Integer)inputIds.get(input.getUserId());
                Preconditions.checkNotNull(knownUserId);
                currentUserId = knownUserId;
            } else {
                currentUserId = numUsers++;
                inputIds.put(input.getUserId(), currentUserId);
            }

            zza requestBuilder = new zza();
            requestBuilder.zza(input.getMessageText().trim());
            // Message age in ms relative to now. It is negative for a timestamp in the future.
            requestBuilder.zzb(System.currentTimeMillis() - input.getTimestampMillis());
            requestBuilder.zzc(currentUserId);
            suggestionRequests.add(requestBuilder.zzd());
        }

        Collections.reverse(suggestionRequests);
        SmartReplyResultNative suggestionResult = this.zzc(suggestionRequests, replyParams.numberOfSuggestions);
        ArrayList<SmartReplySuggestion> suggestions = new ArrayList();
        // Only native status 0 yields suggestions. Any other status gives an empty list but is
        // still passed on as-is.
        if (suggestionResult.zza() == 0) {
            SmartReplyNative[] suggestionArray = suggestionResult.zzb();
            if (suggestionArray != null) {
                for(int i = 0; i < suggestionArray.length; ++i) {
                    SmartReplyNative suggestion = suggestionArray[i];
                    Preconditions.checkNotNull(suggestion);
                    String text = suggestion.zzb();
                    // A missing text becomes an empty suggestion rather than a null.
                    if (text == null) {
                        text = "";
                    }

                    suggestions.add(new SmartReplySuggestion(text, suggestion.zza()));
                }
            }
        }

        // Status 2 when the list is empty, 0 otherwise.
        return new SmartReplySuggestionResult(Collections.unmodifiableList(suggestions), (true == suggestions.isEmpty() ? 2 : 0), suggestionResult.zza());
    }

    /**
     * Never returns null. When not loaded, or when the native call returns null, it gives an empty
     * result.
     */
    private final synchronized SmartReplyResultNative zzc(List genRequest, int max) {
        if (!this.zzf()) {
            this.zzf.warn("Suggest is called with not initialized JNI");
            return new SmartReplyResultNative();
        } else {
            SmartReplyResultNative result = this.zzc.zzb(this.zzg, genRequest, max);
            if (result == null) {
                result = new SmartReplyResultNative();
            }

            return result;
        }
    }

    /**
     * Passes all three lists to the native handle together and logs the native result code. It is
     * reached only through zze, which checks that the model is loaded.
     */
    private final synchronized void zzd(String inputAvoidlist, String contextAvoidlist, String outputAvoidlist) {
        int resultCode = this.zzc.setAvoidlists(this.zzg, inputAvoidlist, contextAvoidlist, outputAvoidlist);
        this.zze.logEvent(new zzc(resultCode), EventType.ON_DEVICE_SMART_REPLY_BLACKLIST_UPDATE);
    }

    private final boolean zzf() {
        synchronized(this) {
            return this.zzg != 0L;
        }
    }

    /**
     * A remote config value wins over the built-in default. A key with neither fails the not-null
     * check.
     */
    public final String zza(String key) {
        Preconditions.checkNotNull(this.zzd);
        String configValue;
        if (this.zzd.getValue(key) == null) {
            AvoidlistMap defaults = zza;
            configValue = (String)defaults.get(key);
        } else {
            configValue = this.zzd.getValue(key);
        }

        String value = configValue;
        Preconditions.checkNotNull(value);
        return value;
    }

    // Activates the fetched remote config, then reapplies the avoidlists.
    public final void zzb(Void unused) {
        RemoteConfigManager remoteConfig = this.zzd;
        TraceTimer timer = new TraceTimer();
        timer.start();
        // Activation is a plain swap of the fetched config into active.
        remoteConfig.active = remoteConfig.fetched;
        timer.stop();
        EventLogger eventLogger = remoteConfig.eventLogger;
        eventLogger.logTimed(EventType.REMOTE_CONFIG_ACTIVATE, timer);
        this.zze();
    }

    /**
     * Does nothing before init(). init() calls it again once the handle exists.
     */
    private final synchronized void zze() {
        if (this.zzf()) {
            String inputAvoidlist = this.zza("nl_smartreply_input_regex_avoidlist");
            String contextAvoidlist = this.zza("nl_smartreply_context_regex_avoidlist");
            String outputAvoidlist = this.zza("nl_smartreply_output_regex_avoidlist");
            this.zzd(inputAvoidlist, contextAvoidlist, outputAvoidlist);
        }
    }
}
