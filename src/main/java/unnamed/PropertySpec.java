package unnamed;

import java.util.Map;

/**
 * Describes an object type for {@link AppFunctionDataBuilder}: the field types by name and the
 * specs of nested object fields.
 */
public final class PropertySpec {
    public final String qualifiedName;
    /** Field name to expected value class. */
    public final Map fieldTypes;
    /** Field name to the nested object's spec. */
    public final Map children;

    public PropertySpec(String qualifiedName, Map fieldTypes, Map children) {
        this.qualifiedName = qualifiedName;
        this.fieldTypes = fieldTypes;
        this.children = children;
    }

    /** Throws when the field is unknown or holds a value of another type. */
    public void validateValue(String key, Class type, boolean isList, Object value) {
        if (!fieldTypes.containsKey(key)) {
            throw new IllegalArgumentException("No field " + key + " in " + qualifiedName);
        }
        if (!isList && fieldTypes.get(key) != type) {
            throw new IllegalArgumentException("Field " + key + " of " + qualifiedName + " is not " + type);
        }
    }

    /** The spec of the nested object of the given type under the field, or null. */
    public PropertySpec childSpec(String key, String qualifiedName) {
        PropertySpec child = (PropertySpec) children.get(key);
        return child != null && child.qualifiedName.equals(qualifiedName) ? child : null;
    }
}
