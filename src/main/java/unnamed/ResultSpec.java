package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The response of an app function: its value type and a description.
 */
public class ResultSpec {
    public final FieldSchema valueType;
    public final String description;

    public ResultSpec(FieldSchema valueType, String description) {
        this.valueType = valueType;
        this.description = description;
    }
}
