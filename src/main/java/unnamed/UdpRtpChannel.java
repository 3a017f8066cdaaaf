package unnamed;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * An RTP data channel over UDP: dataSource is the socket, bound by open to the address and port of
 * a DataSpecification. rtcpChannel, when set, is the channel of the port next to it that carries
 * the control packets; closing this channel closes both.
 */
public final class UdpRtpChannel implements RtpChannel {
    public final Source dataSource = new Source();
    public UdpRtpChannel rtcpChannel;

    /** The bound local port, or -1 before open. */
    public int getLocalPort() {
        DatagramSocket socket = dataSource.socket;
        return socket == null ? -1 : socket.getLocalPort();
    }

    @Override
    public void close() {
        dataSource.close();
        if (rtcpChannel != null) {
            rtcpChannel.close();
        }
    }

    /** The UDP socket of a channel. */
    public static final class Source {
        DatagramSocket socket;

        public void open(DataSpecification spec) throws IOException {
            String host = spec.uri.getHost();
            int port = spec.uri.getPort();
            socket = new DatagramSocket(new InetSocketAddress(host, port));
        }

        public void close() {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        }
    }
}
