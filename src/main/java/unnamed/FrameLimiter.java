package unnamed;

import java.util.concurrent.Semaphore;

/**
 * Spaces frames out to a frame rate: the time the last frame went out, and the gate a frame
 * passes once its wait is over. No frame rate means no waiting.
 */
public final class FrameLimiter {
    public final Integer frameRate;
    public final Semaphore gate;
    public Long lastFrameTime;

    public FrameLimiter(Integer frameRate, Semaphore gate) {
        this.frameRate = frameRate;
        this.gate = gate;
    }
}
