package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The response of an app function: its value type and a description.
 */
public class DescriptorInfo {
    public final FieldSchema valueType;
    public final String description;

    public DescriptorInfo(FieldSchema valueType, String description) {
        this.valueType = valueType;
        this.description = description;
    }
}
