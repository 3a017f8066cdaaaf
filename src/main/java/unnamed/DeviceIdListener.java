package unnamed;

import java.util.function.IntConsumer;

/**
 * Told when the device of a tracked context changes (CompositeHandler type 15); records the id
 * in the host while the context is still alive.
 */
public final class DeviceIdListener implements IntConsumer {
    public final CompositeHandler tracker;

    public DeviceIdListener(CompositeHandler tracker) {
        this.tracker = tracker;
    }

    @Override
    public void accept(int deviceId) {
        if (((java.lang.ref.WeakReference) tracker.first).get() == null) {
            return;
        }
        ((VirtualDeviceHost) tracker.third).deviceId = deviceId;
    }
}
