package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A reference, by qualified type name, to an object type listed in the components metadata.
 */
public class ObjectSchema implements FieldSchema {
    public final String referenceName;
    public final String description;
    public final boolean isNullable;

    public ObjectSchema(String referenceName, String description, boolean isNullable) {
        this.referenceName = referenceName;
        this.description = description;
        this.isNullable = isNullable;
    }
}
