package unnamed;

import android.util.Size;

/** One output of a camera stream: its size, image format and dynamic range. */
public final class OutputStreamConfig {
    public final Size size;
    public final int format;
    public final DynamicRangeProfile dynamicRangeProfile;

    public OutputStreamConfig(Size size, int format, DynamicRangeProfile dynamicRangeProfile) {
        this.size = size;
        this.format = format;
        this.dynamicRangeProfile = dynamicRangeProfile;
    }
}
