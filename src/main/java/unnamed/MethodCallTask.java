package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/** A secure storage method call waiting for its reply. */
public final class MethodCallTask {
    public final MethodCall call;
    public final MethodResultHandler result;

    public MethodCallTask(MethodCall call, MethodResultHandler result) {
        this.call = call;
        this.result = result;
    }

    /** Replies with error "Exception encountered", the method name and the stack trace. */
    public void fail(Exception exception) {
        StringWriter trace = new StringWriter();
        exception.printStackTrace(new PrintWriter(trace));
        Log.e("FlutterSecureStorage", "Exception encountered in " + call.method, exception);
        result.error("Exception encountered", call.method, trace.toString());
    }
}
