package unnamed;

/**
 * The fallback factory of RTP channels: channels whose packets are interleaved on the RTSP
 * connection, used when UDP cannot be. It has no fallback of its own.
 */
public final class TransferChannelFactory implements ChannelSerializer {
    @Override
    public RtpChannel openChannel(int trackId) {
        return new Channel(trackId);
    }

    @Override
    public ChannelSerializer fallbackFactory() {
        return null;
    }

    /** An interleaved channel: its packets carry the channel number trackId on the RTSP connection. */
    public static final class Channel implements RtpChannel {
        public final int trackId;
        public boolean closed;

        public Channel(int trackId) {
            this.trackId = trackId;
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
