package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * One AEAD over all the keys of a keyset. Encryption uses the primary key and puts its output
 * prefix first. Decryption tries the keys whose prefix starts the ciphertext, then the keys
 * without a prefix on the whole ciphertext.
 */
public final class AeadWrapper implements AeadPrimitive {
    /** Prefixed keys put 5 bytes first: a version byte and the 4-byte key id. */
    private static final int PREFIX_SIZE = 5;

    public final PrimitiveCollection primitives;
    public final IndexedFunction aeadOf;

    private AeadWrapper(PrimitiveCollection primitives, IndexedFunction aeadOf) {
        this.primitives = primitives;
        this.aeadOf = aeadOf;
    }

    /** aeadOf gives the AeadPrimitive of a PrimitiveCollection entry. */
    public static AeadPrimitive wrap(PrimitiveCollection primitives, IndexedFunction aeadOf) {
        return new AeadWrapper(primitives, aeadOf);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        PrimitiveCollection.Entry primary = primitives.primary;
        if (primary == null) {
            throw new GeneralSecurityException("keyset without primary key");
        }
        byte[] ciphertext = ((AeadPrimitive) aeadOf.apply(primary)).encrypt(plaintext, associatedData);
        byte[] prefix = primary.outputPrefix;
        byte[] result = Arrays.copyOf(prefix, prefix.length + ciphertext.length);
        System.arraycopy(ciphertext, 0, result, prefix.length, ciphertext.length);
        return result;
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext.length > PREFIX_SIZE) {
            byte[] prefix = Arrays.copyOf(ciphertext, PREFIX_SIZE);
            byte[] rest = Arrays.copyOfRange(ciphertext, PREFIX_SIZE, ciphertext.length);
            for (PrimitiveCollection.Entry entry : primitives.entries) {
                if (Arrays.equals(entry.outputPrefix, prefix)) {
                    try {
                        return ((AeadPrimitive) aeadOf.apply(entry)).decrypt(rest, associatedData);
                    } catch (GeneralSecurityException e) {
                        // Another key may share the prefix; keep trying.
                    }
                }
            }
        }
        for (PrimitiveCollection.Entry entry : primitives.entries) {
            if (entry.outputPrefix.length == 0) {
                try {
                    return ((AeadPrimitive) aeadOf.apply(entry)).decrypt(ciphertext, associatedData);
                } catch (GeneralSecurityException e) {
                    // Keep trying the other keys without a prefix.
                }
            }
        }
        throw new GeneralSecurityException("decryption failed");
    }
}
