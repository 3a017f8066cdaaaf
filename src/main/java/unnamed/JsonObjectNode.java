package unnamed;

import java.util.Map;

/** A JSON object: names to nodes. */
public final class JsonObjectNode extends JsonTreeNode {
    public JsonObjectNode(Map members) {
        super(members);
    }

    /** The member's node, or null when the object has no such member. */
    public JsonTreeNode get(String name) {
        return (JsonTreeNode) ((Map) value).get(name);
    }
}
