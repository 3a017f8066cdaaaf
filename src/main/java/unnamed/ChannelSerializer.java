package unnamed;

import java.io.IOException;

/**
 * A factory of RTP data channels: opens the channel of one track, and names the factory to fall
 * back on when channels of this kind cannot be used (null when there is none).
 */
public interface ChannelSerializer {
    RtpChannel openChannel(int trackId) throws IOException;

    ChannelSerializer fallbackFactory();
}
