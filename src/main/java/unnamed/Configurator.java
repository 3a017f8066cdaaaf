package unnamed;

/** The owner that configuration callbacks are created for. */
public interface Configurator {
}
