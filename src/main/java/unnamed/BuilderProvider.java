package unnamed;

/** An image loader's model loader factory: builds a loader, given the hub of all registered factories. */
public interface BuilderProvider {
    ResourceLoader build(LoaderFactoryHub factories);
}
