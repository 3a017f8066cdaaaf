/*
 * Finishes a TaskCompletionSource in one of several ways chosen by mode. Mode 0 completes with
 * null, mode 1 blocks for the Firebase Messaging token and completes with a map holding it under
 * "token", and mode 2 blocks while the token is deleted, then completes with null. Any other mode
 * hands the completer to the plugin registry. Failures while waiting become the completion's
 * exception.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

import java.util.AbstractMap;

public final class TokenFetchTask implements Runnable {
public final TaskCompletionSource completer;
public final int mode;

/**
 * Any mode other than 0, 1 or 2 passes completer to FlutterFirebasePluginRegistry.a.
 */
public TokenFetchTask(int type, TaskCompletionSource completer) {
   this.mode = type;
   this.completer = completer;
}

/**
 * Always fetches the token (mode 1); the plugin argument is not stored.
 */
public TokenFetchTask(FlutterFirebaseMessagingPlugin plugin, TaskCompletionSource completer) {
   this.mode = 1;
   this.completer = completer;
}

public final void run() {
   int mode = this.mode;
   TaskCompletionSource completer = this.completer;
   String token;
   switch (mode) {
      case 0:
         completer.setResult((Object)null);
         break;
      case 1:
         try {
            // Tasks.await blocks this thread and throws on the main thread, so run must be called
            // from a background thread.
            token = (String)Tasks.await(FirebaseMessaging.getInstance().getToken());
            AbstractMap map = new v51(0);
            map.put("token", token);
            completer.setResult(map);
         } catch (Exception e) {
            completer.setException(e);
         }
         break;
      case 2:
         try {
            Tasks.await(FirebaseMessaging.getInstance().deleteToken());
            completer.setResult((Object)null);
            return;
         } catch (Exception e) {
            completer.setException(e);
         }
         break;
      default:
         FlutterFirebasePluginRegistry.a(completer);
   }
}
}
