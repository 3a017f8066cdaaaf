package unnamed;

/** The XChaCha20-Poly1305 key proto: version (field 1) and key_value (field 3). */
public final class XChaChaKeyProto {
    private int version;
    private KeyTypeUrl keyValue = KeyTypeUrl.EMPTY;

    /** Reads the message; fields it does not know are passed over. */
    public static XChaChaKeyProto parseFrom(KeyTypeUrl data, ProtoExtensions extensions) throws ProtoParseException {
        XChaChaKeyProto key = new XChaChaKeyProto();
        ProtoWireReader reader = new ProtoWireReader(data);
        for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
            if (tag == 8) {
                key.version = (int) reader.readVarint();
            } else if (tag == 26) {
                key.keyValue = reader.readBytes();
            } else {
                reader.skipField(tag);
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
}
