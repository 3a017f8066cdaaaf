package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A list result type: the item type reference, nullability and description.
 */
public class TypeUsage implements FieldSchema {
    public final FieldSchema itemType;
    public final boolean isNullable;
    public final String description;

    public TypeUsage(FieldSchema itemType, boolean isNullable, String description) {
        this.itemType = itemType;
        this.isNullable = isNullable;
        this.description = description;
    }
}
