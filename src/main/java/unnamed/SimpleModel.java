package unnamed;

/** A screen-state model without settings, made by ProviderFactory type 1. */
public final class SimpleModel extends Model {
}
