package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The device quirks of the camera: getQuirk returns the one of a class, or null. */
public final class CameraQuirks {
    public final List quirks = new ArrayList();

    public CameraQuirks() {
    }

    /** The quirks the camera pipeline was configured with. */
    public CameraQuirks(PipelineConfig pipelineConfig) {
        this.quirks.addAll(pipelineConfig.quirks);
    }

    public Object getQuirk(Class quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
