// Stand-in for io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin (FlutterFire auth plugin): only the members this app calls.
package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import unnamed.Completer;
import unnamed.ResultFailure;
import unnamed.ResultHolder;
import unnamed.SuccessResult;

/**
 * The auth plugin. M holds its auth instances by app name; a and b hand the outcome of a finished
 * task to the caller's reply: a with the task's value, b with no value.
 */
public final class FlutterFirebaseAuthPlugin {
    public static final HashMap M = new HashMap();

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
