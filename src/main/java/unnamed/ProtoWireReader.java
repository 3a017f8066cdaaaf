package unnamed;

/**
 * Reads a protobuf message field by field from its wire format. readTag returns 0 at the end of
 * the data; fields a parser does not know are passed over with skipField.
 */
public final class ProtoWireReader {
    private final byte[] data;
    private int position;

    public ProtoWireReader(KeyTypeUrl data) {
        this.data = data.toByteArray();
    }

    /** The next field's tag (field number << 3 | wire type), or 0 when no data is left. */
    public int readTag() throws ProtoParseException {
        if (position == data.length) {
            return 0;
        }
        int tag = (int) readVarint();
        if ((tag >>> 3) == 0) {
            throw new ProtoParseException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    public long readVarint() throws ProtoParseException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position == data.length) {
                throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte b = data[position++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ProtoParseException("CodedInputStream encountered a malformed varint.");
    }

    public KeyTypeUrl readBytes() throws ProtoParseException {
        long length = readVarint();
        if (length < 0 || length > data.length - position) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly.");
        }
        KeyTypeUrl bytes = KeyTypeUrl.copyOf(data, position, (int) length);
        position += (int) length;
        return bytes;
    }

    /** Passes over the value of a field with the given tag. */
    public void skipField(int tag) throws ProtoParseException {
        switch (tag & 7) {
            case 0:
                readVarint();
                break;
            case 1:
                skip(8);
                break;
            case 2:
                readBytes();
                break;
            case 5:
                skip(4);
                break;
            default:
                throw new ProtoParseException("Protocol message tag had invalid wire type.");
        }
    }

    private void skip(int count) throws ProtoParseException {
        if (count > data.length - position) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly.");
        }
        position += count;
    }

    /** The value of a field with the given tag: a Long (varint, fixed64, fixed32) or a KeyTypeUrl (length-delimited). */
    public Object readValue(int tag) throws ProtoParseException {
        switch (tag & 7) {
            case 0:
                return readVarint();
            case 1:
                return readLittleEndian(8);
            case 2:
                return readBytes();
            case 5:
                return readLittleEndian(4);
            default:
                throw new ProtoParseException("Protocol message tag had invalid wire type.");
        }
    }

    private long readLittleEndian(int count) throws ProtoParseException {
        if (count > data.length - position) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly.");
        }
        long value = 0;
        for (int i = 0; i < count; i++) {
            value |= (long) (data[position++] & 0xFF) << (8 * i);
        }
        return value;
    }
}
