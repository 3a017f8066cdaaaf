/*
 * Holds an array field's schema as three values fixed at construction; itemType is itself a
 * FieldSchema, so a ListSchema can nest another.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Array type metadata: the item type, nullability and description.
 */
public class ListSchema implements FieldSchema {
    public final FieldSchema itemType;
    public final boolean isNullable;
    public final String description;

    public ListSchema(FieldSchema itemType, boolean isNullable, String description) {
        this.itemType = itemType;
        this.isNullable = isNullable;
        this.description = description;
    }
}
