package unnamed;

import java.util.List;
import java.util.Map;

/** One change of a camera's capture request options: values set and keys cleared, at a priority. */
public final class OptionsUpdate {
    public final Map values;
    public final List clearedKeys;
    public final OptionPriority priority;

    public OptionsUpdate(Map values, List clearedKeys, OptionPriority priority) {
        this.values = values;
        this.clearedKeys = clearedKeys;
        this.priority = priority;
    }
}
