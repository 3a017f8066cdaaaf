package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes a protobuf message field by field in the proto3 wire format. As in proto3, a field that
 * holds its default (0, empty bytes or text) is left out.
 */
public final class ProtoWireWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Writes a varint field (uint32, enum). */
    public ProtoWireWriter uint32(int field, long value) {
        if (value != 0) {
            writeVarint((field << 3) | 0);
            writeVarint(value);
        }
        return this;
    }

    /** Writes a length-delimited bytes field. */
    public ProtoWireWriter bytes(int field, KeyTypeUrl value) {
        if (value != null && value.size() > 0) {
            writeLengthDelimited(field, value.toByteArray());
        }
        return this;
    }

    /** Writes a text field as UTF-8. */
    public ProtoWireWriter string(int field, String value) {
        if (value != null && !value.isEmpty()) {
            writeLengthDelimited(field, value.getBytes(StandardCharsets.UTF_8));
        }
        return this;
    }

    /** Writes a nested message; a null message is left out. */
    public ProtoWireWriter message(int field, ProtoWireWriter value) {
        if (value != null) {
            writeLengthDelimited(field, value.out.toByteArray());
        }
        return this;
    }

    /** The message written so far. */
    public KeyTypeUrl toByteString() {
        byte[] bytes = out.toByteArray();
        return KeyTypeUrl.copyOf(bytes);
    }

    private void writeLengthDelimited(int field, byte[] value) {
        writeVarint((field << 3) | 2);
        writeVarint(value.length);
        out.write(value, 0, value.length);
    }

    private void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
