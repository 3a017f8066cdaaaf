package unnamed;

import android.os.HandlerThread;

/** A task posted to a sender's thread; kind 0 quits that thread's looper. */
public final class SenderTask implements Runnable {
    public final HandlerThread thread;
    public final int kind;

    public SenderTask(HandlerThread thread, int kind) {
        this.thread = thread;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                thread.quit();
                return;
            default:
                return;
        }
    }
}
