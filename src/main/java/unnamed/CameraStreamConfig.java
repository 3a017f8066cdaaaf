package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One stream of a camera graph configuration and the outputs it feeds. */
public final class CameraStreamConfig {
    public final List<OutputStreamConfig> outputs = new ArrayList<>();
}
