package unnamed;

/** The AES-CMAC key format proto: key_size (field 1, read by t) and params (field 2, read by y). */
public final class xq8 {
    private int keySize;
    private AesCmacParamsProto params = new AesCmacParamsProto();

    private xq8() {
    }

    /** Reads the message; fields it does not know are passed over. */
    public static xq8 u(KeyTypeUrl data, ProtoExtensions extensions) throws ProtoParseException {
        xq8 format = new xq8();
        ProtoWireReader reader = new ProtoWireReader(data);
        for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
            switch (tag) {
                case 8:
                    format.keySize = (int) reader.readVarint();
                    break;
                case 18:
                    format.params = AesCmacParamsProto.parseFrom(reader.readBytes());
                    break;
                default:
                    reader.skipField(tag);
                    break;
            }
        }
        return format;
    }

    /** The key size in bytes. */
    public int t() {
        return keySize;
    }

    /** The params; all defaults when the message has none. */
    public AesCmacParamsProto y() {
        return params;
    }
}
