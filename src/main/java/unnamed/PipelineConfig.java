package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The camera pipeline's configuration: the device quirks it was set up with. */
public final class PipelineConfig {
    public final List quirks = new ArrayList();
}
