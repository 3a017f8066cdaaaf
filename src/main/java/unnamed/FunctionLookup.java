package unnamed;

/** Finds the metadata of one function of a service by its id. */
public final class FunctionLookup {
    private FunctionLookup() {
    }

    /** The metadata the inventory holds for functionId, or null when the service offers no such function. */
    public static Object find(FunctionService service, MetadataProvider inventory, String functionId) {
        return inventory.getFunctionIdToMetadataMap().get(functionId);
    }
}
