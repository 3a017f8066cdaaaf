// Stand-in for com.google.mlkit.nl.smartreply.internal.zzj (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.internal;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * One language's model as a shared resource: clients pin it while they use it, it is loaded before
 * the first call that needs it and released once the last client unpins it.
 */
public final class zzj {
    private final PredictorModel model;
    private int pins;
    private boolean loaded;

    public zzj(PredictorModel model) {
        this.model = model;
    }

    public PredictorModel model() {
        return model;
    }

    public synchronized void pin() {
        pins++;
    }

    public void unpin(Executor executor) {
        synchronized (this) {
            if (pins > 0) {
                pins--;
            }
            if (pins > 0 || !loaded) {
                return;
            }
            loaded = false;
        }
        executor.execute(model::release);
    }

    public synchronized boolean isLoaded() {
        return loaded;
    }

    /** Runs the call on the executor after loading the model; canceled when the token is. */
    public <T> Task<T> callAfterLoad(Executor executor, Callable<T> call, CancellationToken token) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            if (token.isCancellationRequested()) {
                source.trySetCanceled();
                return;
            }
            try {
                synchronized (this) {
                    if (!loaded) {
                        loaded = model.init();
                    }
                    if (!loaded) {
                        throw new MlKitException("Model is not loaded", 14);
                    }
                }
                source.setResult(call.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
