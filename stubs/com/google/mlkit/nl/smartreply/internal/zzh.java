// Stand-in for com.google.mlkit.nl.smartreply.internal.zzh (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.internal;

import android.os.SystemClock;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;

import unnamed.EventLogDispatcher;
import unnamed.LatencyLogger;
import unnamed.SuggestionStatus;

/** Logs a finished suggestion call (its status and number of replies) and passes the result on. */
public final class zzh implements SuccessContinuation<SmartReplySuggestionResult, SmartReplySuggestionResult> {
    private final EventLogDispatcher dispatcher;
    private final LatencyLogger latencyLogger;
    private final long timeStartMs;
    private final boolean thick;
    private final boolean loadingCall;

    public zzh(EventLogDispatcher dispatcher, LatencyLogger latencyLogger, long timeStartMs, boolean thick, boolean loadingCall) {
        this.dispatcher = dispatcher;
        this.latencyLogger = latencyLogger;
        this.timeStartMs = timeStartMs;
        this.thick = thick;
        this.loadingCall = loadingCall;
    }

    @Override
    public Task<SmartReplySuggestionResult> then(SmartReplySuggestionResult result) {
        SuggestionStatus status = SuggestionStatus.values()[result.getStatus()];
        SmartReplyGeneratorImpl.zzd(dispatcher, latencyLogger, SystemClock.elapsedRealtime() - timeStartMs, status,
                result.getSuggestions().size(), thick, loadingCall);
        return Tasks.forResult(result);
    }
}
