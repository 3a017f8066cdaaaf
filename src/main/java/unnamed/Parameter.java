package unnamed;

import java.util.List;
import java.util.Map;

/**
 * One parameter of an app function: name, whether it is required, its type and description.
 */
public class Parameter {
    public final String name;
    public final boolean isRequired;
    public final FieldSchema dataType;
    public final String description;

    public Parameter(String name, boolean isRequired, FieldSchema dataType, String description) {
        this.name = name;
        this.isRequired = isRequired;
        this.dataType = dataType;
        this.description = description;
    }
}
