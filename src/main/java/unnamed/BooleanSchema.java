package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Boolean type metadata of an object field.
 */
public class BooleanSchema implements FieldSchema {
    public final String description;
    public final boolean isNullable;

    public BooleanSchema(String description, boolean isNullable) {
        this.description = description;
        this.isNullable = isNullable;
    }
}
