package unnamed;

/** The configuration a camera graph is made from. */
public class GraphConfig {
}
