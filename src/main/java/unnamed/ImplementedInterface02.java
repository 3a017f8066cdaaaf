package unnamed;

/** An image loader's converter of fetched bytes; the members are ByteArrayConverter's. */
public interface ImplementedInterface02 extends ByteArrayConverter {
}
