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
}
