package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The session parameters a camera graph is created with, by capture request key. */
public final class SessionDataSource {
    public final Map sessionParameters = new LinkedHashMap();
}
