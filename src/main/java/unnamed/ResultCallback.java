package unnamed;

public interface ResultCallback {
    void onResult(Result result);
}
