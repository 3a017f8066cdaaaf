// Stand-in for io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin (firebase_messaging plugin): only the members this app calls.
package io.flutter.plugins.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.MethodCall;
import unnamed.MethodCallHandler;
import unnamed.MethodResultHandler;
import unnamed.TokenFetchTask;

/**
 * The firebase_messaging plugin's entry: "Messaging#getToken" and "Messaging#deleteToken" run the app's TokenFetchTask
 * on the plugin's worker; its task answers the call with the value or with error "firebase_messaging" and the reason.
 */
public class FlutterFirebaseMessagingPlugin implements MethodCallHandler {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        TaskCompletionSource completer = new TaskCompletionSource();
        switch (call.method) {
            case "Messaging#getToken":
                worker.execute(new TokenFetchTask(this, completer));
                break;
            case "Messaging#deleteToken":
                worker.execute(new TokenFetchTask(2, completer));
                break;
            default:
                result.notImplemented();
                return;
        }
        completer.getTask().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                result.success(task.getResult());
            } else {
                result.error("firebase_messaging", task.getException().getMessage(), null);
            }
        });
    }
}
