package unnamed;

/** The AES-SIV key format proto: key_size (field 1) and version (field 2). */
public final class AesSivKeyFormat {
    private int keySize;
    private int version;

    private AesSivKeyFormat() {
    }

    /** Reads the message; fields it does not know are passed over. */
    public static AesSivKeyFormat parseFrom(KeyTypeUrl data, ProtoExtensions extensions) throws ProtoParseException {
        AesSivKeyFormat format = new AesSivKeyFormat();
        ProtoWireReader reader = new ProtoWireReader(data);
        for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
            switch (tag) {
                case 8:
                    format.keySize = (int) reader.readVarint();
                    break;
                case 16:
                    format.version = (int) reader.readVarint();
                    break;
                default:
                    reader.skipField(tag);
                    break;
            }
        }
        return format;
    }

    public int getKeySize() {
        return keySize;
    }

    public int getVersion() {
        return version;
    }

    /** A builder of a new, empty key format proto. */
    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new AesSivKeyFormat(), message -> {
            AesSivKeyFormat source = (AesSivKeyFormat) message;
            AesSivKeyFormat copy = new AesSivKeyFormat();
            copy.keySize = source.keySize;
            copy.version = source.version;
            return copy;
        });
    }

    public static void setKeySize(AesSivKeyFormat format, int keySize) {
        format.keySize = keySize;
    }

    /** The message in its wire form: key_size (field 1) and version (field 2). */
    public KeyTypeUrl toBytes() {
        return new ProtoWireWriter().uint32(1, keySize).uint32(2, version).toByteString();
    }
}
