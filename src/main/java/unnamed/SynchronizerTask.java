/*
 * Runnable that calls one of two static RenderSynchronizer methods on the held synchronizer,
 * chosen by mode.
 */
package unnamed;

import org.webrtc.RenderSynchronizer;

public final class SynchronizerTask implements Runnable {
    public final int mode;
    public final RenderSynchronizer synchronizer;

    public SynchronizerTask(final RenderSynchronizer synchronizer, final int mode) {
        this.mode = mode;
        this.synchronizer = synchronizer;
    }

    @Override
    public void run() {
        // Mode 0 calls a, and every other value calls c.
        switch (mode) {
            case 0:
                RenderSynchronizer.a(synchronizer);
                return;
            default:
                RenderSynchronizer.c(synchronizer);
                return;
        }
    }
}
