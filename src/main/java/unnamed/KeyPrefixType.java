package unnamed;

/**
 * How a key's output is prefixed, as the keyset proto's OutputPrefixType stores it. WITH_PREFIX
 * puts 0x01 and the 4-byte key id first, CRUNCHY and LEGACY put 0x00 and the key id first,
 * NO_PREFIX puts nothing.
 */
public enum KeyPrefixType {
    WITH_PREFIX(1),
    LEGACY(2),
    NO_PREFIX(3),
    CRUNCHY(4);

    /** The number of this value in the proto enum. */
    public final int protoValue;

    KeyPrefixType(int protoValue) {
        this.protoValue = protoValue;
    }
}
