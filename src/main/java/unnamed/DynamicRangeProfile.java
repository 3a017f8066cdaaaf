package unnamed;

/** The dynamic ranges a camera stream can be recorded in. */
public enum DynamicRangeProfile {
    SDR,
    HLG10,
    HDR10,
    HDR10_PLUS,
    DOLBY_VISION_8,
    DOLBY_VISION_10
}
