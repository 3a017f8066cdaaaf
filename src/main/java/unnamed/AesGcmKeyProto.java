package unnamed;

/**
 * The AES-GCM key proto: version (field 1), params (field 2, a message with no fields) and
 * key_value (field 3).
 */
public final class AesGcmKeyProto {
    private int version;
    private KeyTypeUrl keyValue = KeyTypeUrl.EMPTY;

    private AesGcmKeyProto() {
    }

    /** Reads the message; fields it does not know, and the empty params, are passed over. */
    public static AesGcmKeyProto parseFrom(KeyTypeUrl data, ProtoExtensions extensions) throws ProtoParseException {
        AesGcmKeyProto key = new AesGcmKeyProto();
        ProtoWireReader reader = new ProtoWireReader(data);
        for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
            switch (tag) {
                case 8:
                    key.version = (int) reader.readVarint();
                    break;
                case 26:
                    key.keyValue = reader.readBytes();
                    break;
                default:
                    reader.skipField(tag);
                    break;
            }
        }
        return key;
    }

    public int getVersion() {
        return version;
    }

    public KeyTypeUrl getKeyValue() {
        return keyValue;
    }

    /** A builder of a new, empty key proto. */
    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new AesGcmKeyProto(), message -> {
            AesGcmKeyProto source = (AesGcmKeyProto) message;
            AesGcmKeyProto copy = new AesGcmKeyProto();
            copy.version = source.version;
            copy.keyValue = source.keyValue;
            return copy;
        });
    }

    public static void setKeyValue(AesGcmKeyProto key, KeyTypeUrl keyValue) {
        key.keyValue = keyValue;
    }

    /** The message in its wire form: version (field 1) and key_value (field 3); the empty params are left out. */
    public KeyTypeUrl toBytes() {
        return new ProtoWireWriter().uint32(1, version).bytes(3, keyValue).toByteString();
    }
}
