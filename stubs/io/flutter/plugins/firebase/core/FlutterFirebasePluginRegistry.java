// Stand-in for io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry (firebase_core plugin): only the members this app calls.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The Firebase plugins registered with firebase_core. The stand-in has none registered. */
public final class FlutterFirebasePluginRegistry {
    private FlutterFirebasePluginRegistry() {
    }

    /** Tells every registered plugin that Firebase was set up again, then completes the source. */
    public static void a(TaskCompletionSource completer) {
        completer.setResult(null);
    }
}
