package unnamed;

import android.os.RemoteException;

import java.util.concurrent.Executor;

/** The connection to the on-device inference service; callbacks run on executor. */
public abstract class InferenceService {
    public final Executor executor;

    protected InferenceService(Executor executor) {
        this.executor = executor;
    }

    /** Starts inference on input; the callback gets the result. */
    public abstract ResultFuture runInference(Object options, Object input, InferenceResultCallback callback) throws RemoteException;

    /** Starts tokenizing input; the callback gets the token info. */
    public abstract ResultFuture tokenize(Object input, Object options, TokenCallback callback);
}
