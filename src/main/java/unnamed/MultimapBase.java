package unnamed;

import java.util.Map;
import java.util.Set;

/** Base of the multimaps: the map view and the key set are made once, on first use. */
public abstract class MultimapBase {
    /** Which kind of multimap the subclass is. */
    public final int kind;
    private transient Map asMap;
    private transient Set keySet;

    public MultimapBase(int kind) {
        this.kind = kind;
    }

    public abstract Map createAsMap();

    public abstract Set createKeySet();

    /** Each key with the collection of its values. */
    public Map asMap() {
        Map result = asMap;
        if (result == null) {
            result = createAsMap();
            asMap = result;
        }
        return result;
    }

    /** The keys that have at least one value. */
    public Set keySet() {
        Set result = keySet;
        if (result == null) {
            result = createKeySet();
            keySet = result;
        }
        return result;
    }
}
