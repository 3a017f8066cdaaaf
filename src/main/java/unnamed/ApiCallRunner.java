/*
 * Runs one Play services API call against a connected client and reports every failure to that
 * call's pending result as a Status. Remote errors become status code 8, and runtime exceptions
 * become code 10 with the exception's class name and message. setResultFlag records the call in
 * the registry's result map and attaches a ResultRemovalListener built from the registry and the
 * call.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ApiCallRunner extends ApiCallBase {
    public final ApiMethodCall pendingResult;

    public ApiCallRunner(ApiMethodCall call) {
        super(1);
        this.pendingResult = call;
    }

    @Override
    public final void onFailure(Status status) {
        try {
            this.pendingResult.g(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void onException(Exception exc) {
        // The message has the form "SimpleName: message", e.g. "IllegalStateException: closed".
        // The builder is presized to both lengths plus 2 for the separator.
        Status status = new Status(10, StringFormat.appendAll(new StringBuilder(exc.getClass().getSimpleName().length() + 2 + String.valueOf(exc.getLocalizedMessage()).length()), exc.getClass().getSimpleName(), ": ", exc.getLocalizedMessage()), null, null);
        try {
            this.pendingResult.g(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void setResultFlag(PendingCallRegistry registry, boolean z) {
        Map map = registry.results;
        BasePendingResult call = this.pendingResult;
        Boolean valueOf = Boolean.valueOf(z);
        map.put(call, valueOf);
        call.a(new ResultRemovalListener(registry, call));
    }

    @Override
    public final void runCall(ConnectedClient connection) throws DeadObjectException {
        try {
            ApiMethodCall call = this.pendingResult;
            com.google.android.gms.common.internal.a client = connection.client;
            try {
                call.f(client);
            } catch (DeadObjectException e) {
                call.g(new Status(8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e) {
                call.g(new Status(8, e.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e) {
            onException(e);
        }
    }
}
