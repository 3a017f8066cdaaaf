package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A repeating capture request being built: its tags and the callbacks told of each capture. */
public final class RepeatingConfigBuilder {
    public final Object tagBundle = new TagBundle();
    public final List repeatingCallbacks = new ArrayList();

    public void addRepeatingCallback(Object callback) {
        if (!repeatingCallbacks.contains(callback)) {
            repeatingCallbacks.add(callback);
        }
    }

    public void removeRepeatingCallback(Object callback) {
        repeatingCallbacks.remove(callback);
    }
}
