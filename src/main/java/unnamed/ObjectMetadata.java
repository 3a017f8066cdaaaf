package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Object type metadata: the field schemas, the required field names, the qualified type name, nullability and description.
 */
public class ObjectMetadata implements FieldSchema {
    public final Map properties;
    public final List required;
    public final String qualifiedName;
    public final boolean isNullable;
    public final String description;

    public ObjectMetadata(Map properties, List required, String qualifiedName, boolean isNullable, String description) {
        this.properties = properties;
        this.required = required;
        this.qualifiedName = qualifiedName;
        this.isNullable = isNullable;
        this.description = description;
    }
}
