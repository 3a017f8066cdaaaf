package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/**
 * Kind 0 is the link socket's receive loop (run on its own thread until the socket closes); kind 1
 * hands one received datagram on, on the main thread. The same loop stands as DispatchTask5 kind 0.
 */
public final class SocketLoop implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final byte[] data;
    public final int port;

    public SocketLoop(int kind, DatagramSocket socket, Context context) {
        this.kind = kind;
        this.first = socket;
        this.second = context;
        this.data = null;
        this.port = 0;
    }

    public SocketLoop(Context context, byte[] data, InetAddress address, int port) {
        this.kind = 1;
        this.first = address;
        this.second = context;
        this.data = data;
        this.port = port;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                LinkState.deliver((Context) second, data, (InetAddress) first, port);
                return;
            default: {
                DatagramSocket socket = (DatagramSocket) first;
                Context context = (Context) second;
                byte[] buffer = new byte[16384];
                // Closing the socket ends a blocked receive and with it the loop.
                while (!socket.isClosed()) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        socket.receive(packet);
                        byte[] bytes = Arrays.copyOfRange(packet.getData(), packet.getOffset(),
                                packet.getOffset() + packet.getLength());
                        InetAddress address = packet.getAddress();
                        int port = packet.getPort();
                        if (LinkState.forwarding) {
                            // The Dart side is reached on the main thread.
                            LinkState.mainHandler.post(new SocketLoop(context, bytes, address, port));
                        } else {
                            LinkState.send(context, bytes, address, port);
                        }
                    } catch (Throwable error) {
                        if (socket.isClosed()) {
                            return;
                        }
                        Log.w("TrulyLink", "receive: " + error);
                    }
                }
                return;
            }
        }
    }
}
