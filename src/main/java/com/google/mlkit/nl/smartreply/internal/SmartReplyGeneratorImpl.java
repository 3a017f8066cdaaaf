package com.google.mlkit.nl.smartreply.internal;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.OptionalModuleUtils;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.smartreply.SmartReplyGenerator;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;
import com.google.mlkit.nl.smartreply.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.Executor;

import unnamed.ApiEventType;
import unnamed.DeferredAction;
import unnamed.DetectionLog;
import unnamed.DetectionLogBuilder;
import unnamed.ErrorCode;
import unnamed.EventLogDispatcher;
import unnamed.InlineExecutor;
import unnamed.LatencyLogger;
import unnamed.LibraryVersion;
import unnamed.LifecycleEvent;
import unnamed.LogEntryBuilder;
import unnamed.LogEvent;
import unnamed.LogEventSupplier;
import unnamed.ModelType;
import unnamed.OnLifecycle;
import unnamed.OptionalFeature;
import unnamed.Preconditions;
import unnamed.RequestPair;
import unnamed.SmartReplyLog;
import unnamed.SmartReplyLogBuilder;
import unnamed.SuggestionStatus;
import unnamed.TaggedLogger;

/**
 * Keeps at most the last 10 messages, identifies their language, and runs suggestion only for
 * English. zzj fixes the logged model type and which optional features are required.
 */
public class SmartReplyGeneratorImpl implements SmartReplyGenerator {
    public static final int zza = 0;
    private static final TaggedLogger zzb = new TaggedLogger("SmartReply", "");
    private final zzi zzc;
    private final EventLogDispatcher zzf;
    private final LanguageIdentifier zze;
    private final CancellationTokenSource zzi;
    private final Executor zzh;
    private final Set zzd;
    private final LatencyLogger zzg;
    private final boolean zzj;

    public SmartReplyGeneratorImpl(zzi registry, LanguageIdentifier languageIdentifier, EventLogDispatcher logger, @SmartReplyGeneratorOptions.ModelLanguage String language, Executor executor) {
        this.zzc = registry;
        this.zze = languageIdentifier;
        this.zzf = logger;
        this.zzh = executor;
        this.zzi = new CancellationTokenSource();
        this.zzd = new HashSet();
        Context applicationContext = MlKitContext.getInstance().getApplicationContext();
        this.zzg = new LatencyLogger(applicationContext);
        this.zzj = registry.zza();
        LogEntryBuilder compatibilityInfo = new LogEntryBuilder();
        compatibilityInfo.modelType = this.zzj ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
        SmartReplyLogBuilder metadata = new SmartReplyLogBuilder(5);
        compatibilityInfo.payload = new SmartReplyLog(metadata);
        RequestPair options = new RequestPair(compatibilityInfo, 1, (byte) 0);
        ApiEventType event = ApiEventType.ON_DEVICE_SMART_REPLY_CREATE;
        Task versionTask = logger.versionTask;
        // If the version task has not succeeded yet, the version is looked up by library name
        // instead.
        String version = versionTask.isSuccessful() ? (String) versionTask.getResult() : LibraryVersion.INSTANCE.getVersion(logger.libraryName);
        // The creation event is logged on a worker thread so the constructor does not block on
        // logging.
        MLTaskExecutor.workerThreadExecutor().execute(new DeferredAction(logger, options, event, version, 3));
    }

    public static TaggedLogger zza() {
        return zzb;
    }

    public static void zzd(EventLogDispatcher task, LatencyLogger analytics, long elapsedTime, SuggestionStatus status, int suggestionCount, boolean isThickModel, Boolean isLoadingCall) {
        zzg(task, analytics, elapsedTime, status, suggestionCount, isThickModel, isLoadingCall);
    }

    @Override
    @OnLifecycle(LifecycleEvent.ON_DESTROY)
    public void close() {
        if (!this.zzi.getToken().isCancellationRequested()) {
            Iterator iterator = this.zzd.iterator();

            while(iterator.hasNext()) {
                zzj model = (zzj)iterator.next();
                model.unpin(this.zzh);
            }

            this.zzi.cancel();
            this.zze.close();
        }

    }

    @Override
    public final Task<SmartReplySuggestionResult> suggestReplies(List<TextMessage> conversation) {
        Preconditions.checkState("SmartReplyClient has been closed.", !this.zzi.getToken().isCancellationRequested());
        long timeStartMs = SystemClock.elapsedRealtime();
        Preconditions.checkNotNull(conversation);
        // A null or empty conversation is rejected before any work starts.
        Preconditions.checkArgument("Please provide a non-empty list of text message inputs", conversation.iterator().hasNext());
        ArrayList<TextMessage> conversationCopy = new ArrayList(conversation);
        ListIterator<TextMessage> iterator = conversationCopy.listIterator(conversationCopy.size());
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList latestMessages = new ArrayList();

        // Walks back from the newest message and keeps at most the last 10.
        Long previousTs = null;
        // Example: with 15 messages only the newest 10 are kept and order-checked. Equal
        // timestamps pass the check.
        while (iterator.hasPrevious() && latestMessages.size() < 10) {
            TextMessage textMessage = (TextMessage)iterator.previous();
            if (previousTs != null) {
                Preconditions.checkArgument("Please sort text messages in chronological order", textMessage.getTimestampMillis() <= previousTs);
            }

            previousTs = textMessage.getTimestampMillis();
            latestMessages.add(textMessage);
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" ");
            }

            // Joined newest-first with single spaces. The text is used only for language
            // identification.
            stringBuilder.append(textMessage.getMessageText().trim());
        }

        // Restores oldest-first order for the model.
        Collections.reverse(latestMessages);
        Pair<List<TextMessage>, String> textMessagePair = new Pair(latestMessages, stringBuilder.toString());
        List<TextMessage> messages = textMessagePair.first;
        String conversationText = textMessagePair.second;
        return this.zze.identifyLanguage(conversationText).continueWithTask(InlineExecutor.INSTANCE, (task) -> {
            return this.zzb(timeStartMs, messages, task);
        });
    }

    /**
     * A cancelled language id gives a cancelled task. A failed one is logged and becomes
     * MlKitException code 13. A non-English tag returns a result with status 1 without touching a
     * model.
     */
    public final Task zzb(long timeStartMs, List messages, Task langIdTask) {
        if (langIdTask.isCanceled()) {
            return Tasks.forCanceled();
        } else if (!langIdTask.isSuccessful()) {
            zzb.error("SmartReply", "Failed to identify the language for the conversation");
            long elapsedTime = SystemClock.elapsedRealtime() - timeStartMs;
            this.zzf(elapsedTime, ErrorCode.SMART_REPLY_LANG_ID_DETECTAION_FAILURE, (Boolean)null);
            return Tasks.forException(new MlKitException("Failed to generate smart reply", 13, langIdTask.getException()));
        } else {
            String languageTag = (String)langIdTask.getResult();
            Preconditions.checkNotNull(languageTag);
            zzb.debug("SmartReply", "Identified language as: " + languageTag);
            // Only English conversations are supported.
            String supportedLanguage = languageTag.startsWith("en") ? "en" : null;

            if (supportedLanguage != null) {
                // Looked up by the normalised language, for example "en" for "en-US".
                zzj maybeModel = this.zzc.get(supportedLanguage);
                // Pinned only the first time this client sees the object. The set lets close()
                // unpin each one exactly once.
                if (maybeModel != null && this.zzd.add(maybeModel)) {
                    maybeModel.pin();
                }

                Preconditions.checkState("SmartReplyClient has been closed.", maybeModel != null);
                // Read before the call so the logs show whether this request paid for loading the
                // model.
                boolean isLoadingCall = !maybeModel.isLoaded();
                zzd modelSuggestCall = new zzd(maybeModel, messages);
                // The listener only logs UNKNOWN_ERROR. The returned task still fails with the
                // original exception.
                return maybeModel.callAfterLoad(this.zzh, modelSuggestCall, this.zzi.getToken()).onSuccessTask(InlineExecutor.INSTANCE, new zzh(this.zzf, this.zzg, timeStartMs, this.zzj, isLoadingCall)).addOnFailureListener((e) -> {
                    long elapsedTime2 = SystemClock.elapsedRealtime() - timeStartMs;
                    this.zzf(elapsedTime2, ErrorCode.UNKNOWN_ERROR, isLoadingCall);
                });
            } else {
                long elapsedTime1 = SystemClock.elapsedRealtime() - timeStartMs;
                zzg(this.zzf, this.zzg, elapsedTime1, SuggestionStatus.STATUS_NOT_SUPPORTED_LANGUAGE, 0, this.zzj, (Boolean)null);
                return Tasks.forResult(new SmartReplySuggestionResult(1));
            }
        }
    }

    private final void zzf(long elapsedTime, ErrorCode errorCode, Boolean isLoadingCall) {
        LogEventSupplier detectionRequest = () -> {
            return this.zzc(elapsedTime, errorCode, isLoadingCall);
        };
        this.zzf.log(detectionRequest, ApiEventType.ON_DEVICE_SMART_REPLY_DETECT);
        long timeEndMs = System.currentTimeMillis();
        // 24604 is logged for the thick model, 24606 for the thin one.
        int logEvent = true != this.zzj ? 24606 : 24604;
        // Wall-clock start is estimated as end minus elapsed. Example: end 1,000,500 with 500 ms
        // elapsed gives 1,000,000.
        this.zzg.logTiming(logEvent, errorCode.getCode(), timeEndMs - elapsedTime, timeEndMs);
    }

    private static void zzg(EventLogDispatcher task, LatencyLogger analytics, long elapsedTime, SuggestionStatus status, int suggestionCount, boolean isThickModel, Boolean isLoadingCall) {
        DetectionLogBuilder detectionInfo = new DetectionLogBuilder();
        // Masking clears the sign bit so the logged duration is never negative. Example: -1
        // becomes Long.MAX_VALUE.
        detectionInfo.durationMs = 9223372036854775807L & elapsedTime;
        detectionInfo.errorCode = ErrorCode.NO_ERROR;
        detectionInfo.succeeded = Boolean.TRUE;
        detectionInfo.completed = Boolean.TRUE;
        if (isLoadingCall != null) {
            detectionInfo.loadingCall = isLoadingCall;
        }

        LogEventSupplier detectionRequest = new zzf(isThickModel, detectionInfo, status, suggestionCount);
        task.log(detectionRequest, ApiEventType.ON_DEVICE_SMART_REPLY_DETECT);
        int logEvent = true != isThickModel ? 24606 : 24604;
        long timeEndMs = System.currentTimeMillis();
        // Error code 0 is logged because this path is only used when no error occurred.
        analytics.logTiming(logEvent, 0, timeEndMs - elapsedTime, timeEndMs);
    }

    public final LogEvent zzc(long elapsedTime, ErrorCode errorCode, Boolean isLoadingCall) {
        LogEntryBuilder compatibilityInfo = new LogEntryBuilder();
        compatibilityInfo.modelType = this.zzj ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
        SmartReplyLogBuilder metadata = new SmartReplyLogBuilder(5);
        DetectionLogBuilder detectionInfo = new DetectionLogBuilder();
        detectionInfo.durationMs = 9223372036854775807L & elapsedTime;
        detectionInfo.errorCode = errorCode;
        detectionInfo.loadingCall = isLoadingCall != null && isLoadingCall;
        metadata.detection = new DetectionLog(detectionInfo);
        compatibilityInfo.payload = new SmartReplyLog(metadata);
        return new RequestPair(compatibilityInfo, 0, (byte) 0);
    }

    @Override
    public final OptionalFeature[] getOptionalFeatures() {
        // With zzj true no optional module is needed. Otherwise the smart reply feature must be
        // present.
        return this.zzj ? OptionalModuleUtils.EMPTY_FEATURES : new OptionalFeature[]{OptionalModuleUtils.FEATURE_SMART_REPLY};
    }
}
