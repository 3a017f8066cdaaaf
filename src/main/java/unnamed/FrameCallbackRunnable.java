/*
 * Wraps one of three calls on a b05 listener in a Runnable: mode 0 calls d(), mode 1 calls b(),
 * and any other mode calls onFirstFrameRendered().
 */
package unnamed;

public final class FrameCallbackRunnable implements Runnable {
    public final int mode;
    public final b05 listener;

    public FrameCallbackRunnable(b05 listener, int i) {
        this.mode = i;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        b05 frameListener = this.listener;
        switch (i) {
            case 0:
                frameListener.d();
                return;
            case 1:
                frameListener.b();
                return;
            default:
                frameListener.onFirstFrameRendered();
                return;
        }
    }
}
