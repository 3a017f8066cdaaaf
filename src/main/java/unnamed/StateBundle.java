package unnamed;

/** A resolved camera feature group: the features that are turned on together. */
public class StateBundle {
    public final java.util.Set features;
    /** As a holder of one shared state object (a keyset manager, cursor controller or native source). */
    public Object handle;

    public StateBundle(java.util.Set features) {
        this.features = features;
    }

    /** As the app functions' manager: its context, the platform manager, the reader of functions and their registry. */
    public Object context;
    public Object manager;
    public Object reader;
    public Object registry;

    public StateBundle(Object context, Object manager, Object reader, Object registry) {
        this.features = null;
        this.context = context;
        this.manager = manager;
        this.reader = reader;
        this.registry = registry;
    }

    /** As a named result bundle (ResultBundle): the result's name and its extras. */
    public String name;
    public android.os.Bundle bundle;

    public StateBundle(String name, android.os.Bundle bundle) {
        this.features = null;
        this.name = name;
        this.bundle = bundle;
    }

    @Override
    public String toString() {
        return "StateBundle(features=" + features + ")";
    }
}
