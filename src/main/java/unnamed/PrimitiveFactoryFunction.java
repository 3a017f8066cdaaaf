/*
 * Dispatches on kind, and only kind 20 is handled; it wraps the key in Hmac, which builds a fresh
 * javax.crypto Mac on each call and keeps no per-call state. Byte-array and stream inputs share
 * newMac and finish, so equal bytes give equal tags either way.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Construction functions of primitives, told apart by kind. Kind 20 makes the HMAC primitive of an
 * HmacKey: its tag is the key's output prefix and the HMAC of the data (with 0x00 appended for the
 * LEGACY variant) cut to the tag size.
 */
public final class PrimitiveFactoryFunction implements PrimitiveFactory {
    public final int kind;

    public PrimitiveFactoryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        if (kind != 20) {
            throw new IllegalStateException("kind " + kind);
        }
        return new Hmac((HmacKey) key);
    }

    /** The HMAC primitive of one key; it serves whole byte arrays and streams alike. */
    public static final class Hmac implements MacPrimitive, SecondaryMacPrimitive {
        private final HmacKey key;

        public Hmac(HmacKey key) {
            this.key = key;
        }

        private Mac newMac() throws GeneralSecurityException {
            // The JCA name is the hash type with hyphens dropped, e.g. SHA-256 becomes HmacSHA256.
            String algorithm = "Hmac" + key.parameters.hashType.replace("-", "");
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key.getKeyBytes().toByteArray(), algorithm));
            return mac;
        }

        private byte[] finish(Mac mac) {
            // The zero byte is fed in before doFinal, so it is part of the HMAC input, not of the
            // tag.
            if (key.parameters.variant == MacVariant.LEGACY) {
                mac.update((byte) 0);
            }
            byte[] prefix = key.outputPrefix == null ? new byte[0] : key.outputPrefix.bytes;
            int tagSize = key.parameters.tagSizeBytes;
            // Tag layout is the prefix bytes, then the leading tagSize bytes of the HMAC; e.g. a
            // 5-byte prefix and tag size 16 give 21 bytes, dropping the rest of a 32-byte SHA-256
            // output.
            byte[] tag = new byte[prefix.length + tagSize];
            System.arraycopy(prefix, 0, tag, 0, prefix.length);
            System.arraycopy(mac.doFinal(), 0, tag, prefix.length, tagSize);
            return tag;
        }

        @Override
        public byte[] computeMac(byte[] data) throws GeneralSecurityException {
            Mac mac = newMac();
            mac.update(data);
            return finish(mac);
        }

        @Override
        public void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException {
            // Recomputes the whole tag, prefix included, and compares with MessageDigest.isEqual,
            // which does not stop at the first differing byte.
            if (!MessageDigest.isEqual(computeMac(data), mac)) {
                throw new GeneralSecurityException("invalid MAC");
            }
        }

        @Override
        public byte[] computeMac(InputStream data) throws GeneralSecurityException, IOException {
            Mac mac = newMac();
            // Reads 4096-byte chunks until read returns -1; the stream is not closed and is left
            // at its end.
            byte[] chunk = new byte[4096];
            for (int n = data.read(chunk); n != -1; n = data.read(chunk)) {
                mac.update(chunk, 0, n);
            }
            return finish(mac);
        }

        @Override
        public void verifyMac(byte[] mac, InputStream data) throws GeneralSecurityException, IOException {
            if (!MessageDigest.isEqual(computeMac(data), mac)) {
                throw new GeneralSecurityException("invalid MAC");
            }
        }
    }
}
