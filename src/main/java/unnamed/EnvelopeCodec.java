package unnamed;

import java.nio.ByteBuffer;

/** Encodes a platform channel's method calls and their reply envelopes. */
public interface EnvelopeCodec {
    MethodCall decodeMethodCall(ByteBuffer message);

    /** A success envelope holding result. */
    ByteBuffer encodeSuccess(Object result);

    /** An error envelope holding the code, message and details. */
    ByteBuffer encodeError(String errorCode, String errorMessage, Object errorDetails);
}
