package unnamed;

/** Told once when an asynchronous operation succeeds or fails. */
public interface FutureCallback {
    void onSuccess(Object result);

    void onError(Throwable error);
}
