/*
 * Keys for camera characteristics, with an entry set built once from values().
 */
package unnamed;

public enum CameraCharacteristicKey {
    DYNAMIC_RANGE,
    FPS_RANGE,
    VIDEO_STABILIZATION,
    IMAGE_FORMAT,
    RECORDING_QUALITY;

    private static final EnumEntrySet ENTRIES = new EnumEntryArray(values());

    public static EnumEntrySet getEntries() {
        return ENTRIES;
    }
}
