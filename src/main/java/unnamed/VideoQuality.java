package unnamed;

import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A video quality and its typical sizes, the preferred first. */
public final class VideoQuality {
    public static final VideoQuality SD = new VideoQuality("SD", new Size(720, 480), new Size(640, 480));
    public static final VideoQuality HD = new VideoQuality("HD", new Size(1280, 720));
    public static final VideoQuality FHD = new VideoQuality("FHD", new Size(1920, 1080));
    public static final VideoQuality UHD = new VideoQuality("UHD", new Size(3840, 2160), new Size(4096, 2160));
    /** The quality used when none is asked for. */
    public static final VideoQuality PRIMARY = FHD;
    /** Every quality, highest first. */
    public static final List ALL = Collections.unmodifiableList(Arrays.asList(UHD, FHD, HD, SD));

    public final String name;
    public final List sizes;

    private VideoQuality(String name, Size... sizes) {
        this.name = name;
        this.sizes = Collections.unmodifiableList(Arrays.asList(sizes));
    }

    @Override
    public String toString() {
        return name;
    }
}
