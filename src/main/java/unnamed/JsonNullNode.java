package unnamed;

/** The JSON null, and what an empty document reads as. */
public final class JsonNullNode extends JsonTreeNode {
    public static final JsonNullNode INSTANCE = new JsonNullNode();

    private JsonNullNode() {
        super(null);
    }
}
