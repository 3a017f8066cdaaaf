/*
 * Turns a SerializedKey into a KeyRequest: it checks the type URL, parses the protobuf, requires
 * version 0, wraps the key bytes and maps the output prefix type to a variant. Protobuf parse
 * failures and GeneralSecurityException both leave as IllegalArgumentException, with the original
 * as cause.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Reads ChaCha20-Poly1305 keys (KeyRequest) from their serialized form. A key that cannot be read
 * fails with IllegalArgumentException.
 */
public final class KeyParser {
    private KeyParser() {
    }

    public static KeyRequest parse(SerializedKey key) {
        // The type URL is compared exactly, before any bytes are parsed.
        if (!key.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
        }
        try {
            ChaCha20Poly1305Key protoKey = ChaCha20Poly1305Key.parseFrom(key.value, ProtoExtensions.EMPTY);
            // Only version 0 is accepted.
            if (protoKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            SecretBytes keyBytes = new SecretBytes(ByteSequence.copyFrom(protoKey.getKeyValue().toByteArray()), 14);
            // The key id is passed on unchanged from the serialized key.
            return new KeyRequest(new SimpleKeyTemplate(variant(key.outputPrefix)), keyBytes, key.idRequirement);
        } catch (ProtoParseException e) {
            throw new IllegalArgumentException("Parsing ChaCha20Poly1305Key failed", e);
        } catch (GeneralSecurityException e) {
            // The version and prefix failures are rethrown with their own message.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** LEGACY is read as CRUNCHY. */
    private static KeyPrefixType2 variant(KeyPrefixType prefixType) throws GeneralSecurityException {
        switch (prefixType) {
            case WITH_PREFIX:
                return KeyPrefixType2.TINK_FOUR;
            case CRUNCHY:
            case LEGACY:
                return KeyPrefixType2.CRUNCHY_FOUR;
            case NO_PREFIX:
                return KeyPrefixType2.NO_PREFIX_FOUR;
        }
        // Reached for any prefix type that the switch does not list.
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType);
    }
}
