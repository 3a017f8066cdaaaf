package unnamed;

import java.security.GeneralSecurityException;

/**
 * The bytes put in front of a key's output: WITH_PREFIX writes 0x01 and the 4-byte key id, LEGACY
 * and CRUNCHY 0x00 and the key id, NO_PREFIX nothing.
 */
public final class OutputPrefixes {
    private OutputPrefixes() {
    }

    /** No prefix. */
    public static final ByteData EMPTY = new ByteData(new byte[0]);

    /** The LEGACY and CRUNCHY prefix: 0x00 and the 4-byte key id. */
    public static ByteData legacyPrefix(Integer id) {
        return new ByteData(idBytes((byte) 0, id));
    }

    /** The TINK prefix: 0x01 and the 4-byte key id. */
    public static ByteData tinkPrefix(Integer id) {
        return new ByteData(idBytes((byte) 1, id));
    }

    private static byte[] idBytes(byte first, int value) {
        return new byte[]{first, (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static KeyTypeUrl forKey(KeyPrefixType outputPrefix, Integer idRequirement) throws GeneralSecurityException {
        switch (outputPrefix) {
            case NO_PREFIX:
                return KeyTypeUrl.EMPTY;
            case WITH_PREFIX:
                return withId((byte) 1, idRequirement);
            case LEGACY:
            case CRUNCHY:
                return withId((byte) 0, idRequirement);
        }
        throw new GeneralSecurityException("Unknown output prefix type: " + outputPrefix);
    }

    private static KeyTypeUrl withId(byte first, Integer id) throws GeneralSecurityException {
        if (id == null) {
            throw new GeneralSecurityException("A key with a prefixed output needs an id");
        }
        int value = id;
        return KeyTypeUrl.copyOf(new byte[]{first, (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }
}
