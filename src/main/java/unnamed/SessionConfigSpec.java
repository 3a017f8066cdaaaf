package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A camera capture session's configuration: its output surfaces and request template. */
public final class SessionConfigSpec {
    /** The outputs (surfaces) the session streams to. */
    public final List outputs = new ArrayList();
    public int templateType = 1;
}
