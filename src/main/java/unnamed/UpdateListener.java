package unnamed;

/** Told of each update. */
public interface UpdateListener {
    void onUpdate(UpdateInfo info);
}
