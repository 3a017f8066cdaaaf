package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Long type metadata of an object field.
 */
public class LongSchema implements FieldSchema {
    public final String description;
    public final boolean isNullable;

    public LongSchema(String description, boolean isNullable) {
        this.description = description;
        this.isNullable = isNullable;
    }
}
