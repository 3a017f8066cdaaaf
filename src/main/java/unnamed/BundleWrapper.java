package unnamed;

public final class BundleWrapper extends unnamed.cu5 {
    /**
     * Passes its argument to the cu5 constructor and adds nothing more.
     */
    public BundleWrapper(unnamed.fu5 node) {
        super(node);
    }
}
