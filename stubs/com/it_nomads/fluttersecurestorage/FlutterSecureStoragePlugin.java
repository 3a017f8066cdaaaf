// Stand-in for com.it_nomads.fluttersecurestorage.FlutterSecureStoragePlugin (flutter_secure_storage): only the members this app calls.
package com.it_nomads.fluttersecurestorage;

import java.util.Map;

import unnamed.MethodCall;
import unnamed.SecureStorage;

/** The secure storage plugin's entry point; here only its key helper. */
public final class FlutterSecureStoragePlugin {
    private FlutterSecureStoragePlugin() {
    }

    /** The stored name of the call's "key" argument: the storage's key prefix, "_", then the key. */
    public static String b(SecureStorage storage, MethodCall call) {
        String key = (String) ((Map) call.arguments).get("key");
        return storage.addPrefixToKey(key);
    }
}
