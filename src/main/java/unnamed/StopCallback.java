package unnamed;

/** Told when a screen recording ends: the saved file's path, or null when nothing was saved. */
public interface StopCallback {
    void invoke(String path);
}
