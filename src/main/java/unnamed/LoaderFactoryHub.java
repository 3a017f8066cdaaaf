package unnamed;

/** The hub of an image loader's registered model loader factories, handed to BuilderProvider.build. */
public final class LoaderFactoryHub {
}
