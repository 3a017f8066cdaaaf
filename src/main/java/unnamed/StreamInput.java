package unnamed;

import java.io.ByteArrayInputStream;

/** The input of a message parse: the bytes left in a stream. */
public final class StreamInput {
    private final ByteArrayInputStream input;

    public StreamInput(ByteArrayInputStream input) {
        this.input = input;
    }

    /** Reads all the bytes that are left. */
    public byte[] readAll() {
        return input.readAllBytes();
    }
}
