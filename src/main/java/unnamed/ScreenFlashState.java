package unnamed;

/** The screen flash in progress: the listener waiting for it to be applied, guarded by lock. */
public final class ScreenFlashState {
    public final Object lock = new Object();
    public FlashCompletionListener pendingListener;

    /** Tells the waiting listener, if any, and forgets it. */
    public void completePendingListener() {
        synchronized (lock) {
            FlashCompletionListener listener = pendingListener;
            pendingListener = null;
            if (listener != null) {
                listener.onCompleted();
            }
        }
    }
}
