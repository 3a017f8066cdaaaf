package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Int type metadata of an app function parameter: nullability, description and optional enum values.
 */
public class NumberHolder implements FieldSchema {
    public final boolean isNullable;
    public final String description;
    public final List enumValues;

    public NumberHolder(boolean isNullable, String description, List enumValues) {
        this.isNullable = isNullable;
        this.description = description;
        this.enumValues = enumValues;
    }
}
