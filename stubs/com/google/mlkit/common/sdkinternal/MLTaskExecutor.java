// Stand-in for com.google.mlkit.common.sdkinternal.MLTaskExecutor (ML Kit common): only the members this app calls.
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** ML Kit's one worker thread, on which its tasks run in order. */
public class MLTaskExecutor {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MLKitWorker");
        thread.setDaemon(true);
        return thread;
    });

    private MLTaskExecutor() {
    }

    public static Executor workerThreadExecutor() {
        return WORKER;
    }
}
