package unnamed;

/** Told once when the limited-access picker has been closed. */
public interface PermissionCallback {
    void onResult(int result);
}
