package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** The capture request parameters a camera session repeats. */
public final class RequestControl {
    public final Map parameters = new LinkedHashMap();

    /** Sets the parameters; the answer completes once they are in place. */
    public Deferred k(Map values, RequestType type, OptionPriority priority) {
        synchronized (parameters) {
            parameters.putAll(values);
        }
        CompletableDeferred done = CompletableDeferredKt.CompletableDeferred(null);
        done.complete(kotlin.Unit.INSTANCE);
        return done;
    }
}
