// Stand-in for com.it_nomads.fluttersecurestorage.FlutterSecureStoragePlugin (flutter_secure_storage): only the members this app calls.
package com.it_nomads.fluttersecurestorage;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CompositeHandler;
import unnamed.MethodCall;
import unnamed.MethodCallHandler;
import unnamed.MethodCallTask;
import unnamed.MethodResultHandler;
import unnamed.SecureStorage;
import unnamed.StorageOptions;

/**
 * The secure storage plugin's entry point. Each call runs on the plugin's worker thread: the first one makes the
 * storage and sets up its cipher (the app's CompositeHandler type 19), then every call goes to the app's dispatch
 * (CompositeHandler over the storage, the call's "options" and the pending call).
 */
public final class FlutterSecureStoragePlugin implements MethodCallHandler {
    private final Context context;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private SecureStorage storage;

    public FlutterSecureStoragePlugin(Context context) {
        this.context = context;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        worker.execute(() -> {
            Object options = call.arguments instanceof Map ? ((Map) call.arguments).get("options") : null;
            StorageOptions storageOptions = new StorageOptions(options instanceof Map ? (Map) options : null);
            boolean first = storage == null;
            if (first) {
                storage = new SecureStorage(context, storageOptions);
            } else {
                storage.options = storageOptions;
            }
            CompositeHandler dispatch = new CompositeHandler(storage, storageOptions, new MethodCallTask(call, result), 23);
            if (first) {
                new CompositeHandler(storageOptions, dispatch, storage, 19).onSuccess(null);
            } else {
                dispatch.onSuccess(null);
            }
        });
    }

    /** The stored name of the call's "key" argument: the storage's key prefix, "_", then the key. */
    public static String b(SecureStorage storage, MethodCall call) {
        String key = (String) ((Map) call.arguments).get("key");
        return storage.addPrefixToKey(key);
    }
}
