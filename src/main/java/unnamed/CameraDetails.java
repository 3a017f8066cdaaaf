package unnamed;

import java.util.List;
import java.util.Set;

/** What a camera reports about its outputs. */
public interface CameraDetails {
    /** The dynamic ranges (RangeKey) the camera supports. */
    Set supportedRanges();

    /** The output sizes (android.util.Size) of an image format. */
    List outputSizes(int format);
}
