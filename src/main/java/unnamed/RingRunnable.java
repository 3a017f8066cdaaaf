package unnamed;

/**
 * One Runnable for several steps of the camera shutdown, told apart by kind. 27: a camera of
 * the registry is closed; once none is left releasing, the registry's deinit future is settled
 * and forgotten. 29: the registry is deinitialized, so the runtime's shutdown completer is set.
 */
public final class RingRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public RingRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 27: {
                CameraRegistry registry = (CameraRegistry) first;
                PreviewSurface camera = (PreviewSurface) second;
                synchronized (registry.lock) {
                    registry.releasingCameras.remove(camera);
                    if (registry.releasingCameras.isEmpty()) {
                        registry.deinitCompleter.set(null);
                        registry.deinitCompleter = null;
                        registry.deinitFuture = null;
                    }
                }
                return;
            }
            case 29:
                ((FutureCompleter) second).set(null);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
