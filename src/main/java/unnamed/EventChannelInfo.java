package unnamed;

import java.nio.ByteBuffer;

/** An event channel: its name, its codec, and the messenger events go out through. */
public final class EventChannelInfo {
    /** Sends binary messages to the Dart side; a null message closes the stream. */
    public interface Sender {
        void send(String channel, ByteBuffer message);
    }

    public final Sender messenger;
    public final String name;
    public final EnvelopeCodec codec;

    public EventChannelInfo(Sender messenger, String name, EnvelopeCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }
}
