package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Key parameters registered under a name, for looking up key templates by name. */
public final class NamedParametersRegistry {
    /** The process-wide registry; lock it while reading or changing parametersByName. */
    public static final NamedParametersRegistry instance = new NamedParametersRegistry();

    /** Key parameters by template name. */
    public final Map<String, KeyParameters> parametersByName = new HashMap<>();
}
