package unnamed;

/** A camera feature setting, named by the characteristic key it concerns. */
public abstract class DeviceStateProvider {
    public abstract CameraCharacteristicKey key();
}
