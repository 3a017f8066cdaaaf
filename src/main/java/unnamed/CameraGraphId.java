package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Numbers the camera graphs made in this process. */
public final class CameraGraphId {
    private static final AtomicInteger NEXT = new AtomicInteger();

    public final int value = NEXT.getAndIncrement();

    @Override
    public String toString() {
        return "CameraGraph-" + value;
    }
}
