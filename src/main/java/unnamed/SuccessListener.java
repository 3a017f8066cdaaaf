package unnamed;

/** Told once how a step ended: onSuccess with its result, or handleError with the failure. */
public interface SuccessListener {
    void onSuccess(Object obj);

    void handleError(Exception exception);
}
