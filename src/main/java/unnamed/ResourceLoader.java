package unnamed;

/** An image loader's model loader, as BuilderProvider.build makes it; it declares no members of its own. */
public interface ResourceLoader {
}
