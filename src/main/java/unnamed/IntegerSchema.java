package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Int type metadata of an object field: nullability, description and optional enum values.
 */
public class IntegerSchema implements FieldSchema {
    public final boolean isNullable;
    public final String description;
    public final List enumValues;

    public IntegerSchema(boolean isNullable, String description, List enumValues) {
        this.isNullable = isNullable;
        this.description = description;
        this.enumValues = enumValues;
    }
}
