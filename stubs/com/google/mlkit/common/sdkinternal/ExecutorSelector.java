// Stand-in for com.google.mlkit.common.sdkinternal.ExecutorSelector (ML Kit common): only the members this app calls.
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;

/** Picks the executor a client runs on: the caller's own, else ML Kit's worker thread. */
public class ExecutorSelector {
    public ExecutorSelector() {
    }

    public Executor getExecutor(Executor userExecutor) {
        return userExecutor != null ? userExecutor : MLTaskExecutor.workerThreadExecutor();
    }
}
