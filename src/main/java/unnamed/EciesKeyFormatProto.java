package unnamed;

/** The ECIES-AEAD-HKDF key format proto: params (field 1), kept here in its serialized form. */
public final class EciesKeyFormatProto {
    private KeyTypeUrl params = KeyTypeUrl.EMPTY;

    private EciesKeyFormatProto() {
    }

    /** Reads the message; fields it does not know are passed over. */
    public static EciesKeyFormatProto parseFrom(KeyTypeUrl data, ProtoExtensions extensions) throws ProtoParseException {
        EciesKeyFormatProto format = new EciesKeyFormatProto();
        ProtoWireReader reader = new ProtoWireReader(data);
        for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
            if (tag == 10) {
                format.params = reader.readBytes();
            } else {
                reader.skipField(tag);
            }
        }
        return format;
    }

    /** The serialized EciesAeadHkdfParams message. */
    public KeyTypeUrl getParams() {
        return params;
    }
}
