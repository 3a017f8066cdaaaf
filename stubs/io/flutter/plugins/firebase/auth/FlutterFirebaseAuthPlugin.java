// Stand-in for io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin (FlutterFire auth plugin): only the members this app calls.
package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import com.google.android.gms.tasks.Tasks;

import unnamed.CallbackDispatcher;
import unnamed.Completer;
import unnamed.MethodCall;
import unnamed.MethodCallHandler;
import unnamed.MethodResultHandler;
import unnamed.Outcome;
import unnamed.OutcomeFailure;
import unnamed.OutcomeReplier;
import unnamed.ResultFailure;
import unnamed.ResultHolder;
import unnamed.SuccessResult;

/**
 * The auth plugin. M holds its auth instances by app name; a and b hand the outcome of a finished
 * task to the caller's reply: a with the task's value, b with no value. As the channel's handler,
 * its sign-in calls (signInAnonymously, signInWithEmailAndPassword, signInWithEmailLink: a user
 * credential) and signOut run as tasks of the app's Firebase Auth; with no Firebase app here each
 * task fails, and the app's completion (CallbackDispatcher 24 or 23) and Pigeon reply (OutcomeReplier)
 * answer the Dart side with the error envelope [code, message, details].
 */
public final class FlutterFirebaseAuthPlugin implements MethodCallHandler {
    public static final HashMap M = new HashMap();

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        boolean signIn = call.method.equals("signInAnonymously") || call.method.equals("signInWithEmailAndPassword")
                || call.method.equals("signInWithEmailLink");
        if (!signIn && !call.method.equals("signOut")) {
            result.notImplemented();
            return;
        }
        // There is no Firebase app here, so the auth task fails as Firebase's does without one.
        Task task = Tasks.forException(new IllegalStateException("Default FirebaseApp is not initialized in this process."));
        OutcomeReplier replier = new OutcomeReplier(result::success, signIn ? 5 : 0);
        Completer completer = value -> {
            Object outcome = ((SuccessResult) value).value;
            replier.invoke(new Outcome(outcome instanceof ResultFailure ? new OutcomeFailure(((ResultFailure) outcome).exception) : outcome));
        };
        task.addOnCompleteListener(new CallbackDispatcher(signIn ? 24 : 23, this, completer));
    }

    public static void a(Task task, Completer completer) {
        if (task.isSuccessful()) {
            completer.invoke(new SuccessResult(task.getResult()));
        } else {
            completer.invoke(new SuccessResult(new ResultFailure(task.getException())));
        }
    }

    public static void b(Task task, Completer completer) {
        if (task.isSuccessful()) {
            completer.invoke(new SuccessResult(null));
        } else {
            completer.invoke(new SuccessResult(new ResultFailure(task.getException())));
        }
    }

    public static void a(Task task, ResultHolder holder) {
        if (task.isSuccessful()) {
            holder.success();
        } else {
            holder.error(task.getException());
        }
    }

    public static void b(Task task, ResultHolder holder) {
        a(task, holder);
    }
}
