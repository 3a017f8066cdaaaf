package unnamed;

/** Told of each failed backend call. */
public interface ErrorListener {
    void onError(RpcError error);
}
