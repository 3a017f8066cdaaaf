package unnamed;

/**
 * A node of a JSON parse tree. value is a String, a Number, a Boolean, a List of nodes (an
 * array) or a Map of names to nodes (an object).
 */
public class JsonTreeNode {
    public final Object value;

    public JsonTreeNode(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonTreeNode && ObjectEquality.areEqual(value, ((JsonTreeNode) other).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /** This node as an object; IllegalStateException when it is not one. */
    public JsonObjectNode getAsObject() {
        if (this instanceof JsonObjectNode) {
            return (JsonObjectNode) this;
        }
        if (value instanceof java.util.Map) {
            return new JsonObjectNode((java.util.Map) value);
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    /** This string, number or boolean as text; IllegalStateException for any other node. */
    public String getAsString() {
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        throw new IllegalStateException("Not a JSON primitive: " + this);
    }
}
