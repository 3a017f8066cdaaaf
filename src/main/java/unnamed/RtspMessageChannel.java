package unnamed;

/** The channel that carries RTSP messages; its sender writes them on a thread of their own. */
public final class RtspMessageChannel {
    /** The sender of the open connection; null until connected. */
    public RtspMessageSender sender;

    /** Writes a message's lines, joined by CRLF, on the sender's thread; a null message is not sent. */
    public void deliver(ByteSequence message) {
        RtspMessageSender target = sender;
        Preconditions2.checkState(target != null);
        if (message == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.size; i++) {
            if (i > 0) {
                text.append(RtspParser.LINE_SEPARATOR);
            }
            text.append(message.get(i));
        }
        byte[] bytes = text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        target.senderHandler.post(() -> {
            try {
                target.outputStream.write(bytes);
            } catch (java.io.IOException e) {
                android.util.Log.e("RtspMessageChannel", "Failed sending RTSP message.", e);
            }
        });
    }
}
