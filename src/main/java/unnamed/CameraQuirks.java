package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The device quirks of the camera: getQuirk returns the one of a class, or null. */
public final class CameraQuirks {
    public final List quirks = new ArrayList();

    public Object getQuirk(Class quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
