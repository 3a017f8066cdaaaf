package unnamed;

/** The AES-CMAC params proto: tag_size (field 1, read by t). */
public final class AesCmacParamsProto {
    private int tagSize;

    /** Reads the message; fields it does not know are passed over. */
    public static AesCmacParamsProto parseFrom(KeyTypeUrl data) throws ProtoParseException {
        AesCmacParamsProto params = new AesCmacParamsProto();
        ProtoWireReader reader = new ProtoWireReader(data);
        for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
            if (tag == 8) {
                params.tagSize = (int) reader.readVarint();
            } else {
                reader.skipField(tag);
            }
        }
        return params;
    }

    /** The tag size in bytes. */
    public int t() {
        return tagSize;
    }
}
