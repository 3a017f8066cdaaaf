package unnamed;

/** The codec slot of a component holder. */
public interface Codec {
}
