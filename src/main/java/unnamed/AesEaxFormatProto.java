/*
 * Parses an AES-EAX key format from protobuf wire bytes into a key size and a nested IV size. The
 * nested params message is read by a second reader over its length-delimited bytes. Fields that
 * are absent stay 0.
 */
package unnamed;

/** The AES-EAX key format proto: params (field 1, holding iv_size) and key_size (field 2). */
public final class AesEaxFormatProto {
    /**
     * There is one shared Params object, so if params appears more than once, a later iv_size
     * overwrites the earlier one.
     */
    private final Params params = new Params();
    private int keySize;

    /** The AesEaxParams message: iv_size (field 1). */
    public static final class Params {
        private int ivSize;

        public int getIvSize() {
            return ivSize;
        }
    }

    /** Reads the message; fields it does not know are passed over. */
    public static AesEaxFormatProto parseFrom(KeyTypeUrl data, ProtoExtensions extensions) throws ProtoParseException {
        AesEaxFormatProto format = new AesEaxFormatProto();
        ProtoWireReader reader = new ProtoWireReader(data);
        for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
            // Tag 10 is field 1 with wire type 2, computed as (1 << 3) | 2, which is the
            // length-delimited params message.
            if (tag == 10) {
                ProtoWireReader inner = new ProtoWireReader(reader.readBytes());
                for (int t = inner.readTag(); t != 0; t = inner.readTag()) {
                    if (t == 8) {
                        format.params.ivSize = (int) inner.readVarint();
                    } else {
                        inner.skipField(t);
                    }
                }
            } else if (tag == 16) {
                // Tag 16 is field 2 as a varint, computed as (2 << 3) | 0.
                format.keySize = (int) reader.readVarint();
            } else {
                reader.skipField(tag);
            }
        }
        return format;
    }

    public int getKeySize() {
        return keySize;
    }

    public Params getParams() {
        return params;
    }
}
