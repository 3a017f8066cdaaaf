package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A reference, by qualified type name, to a result object type.
 */
public class MessageTypeInfo implements FieldSchema {
    public final String referenceName;
    public final String description;
    public final boolean isNullable;

    public MessageTypeInfo(String referenceName, String description, boolean isNullable) {
        this.referenceName = referenceName;
        this.description = description;
        this.isNullable = isNullable;
    }
}
