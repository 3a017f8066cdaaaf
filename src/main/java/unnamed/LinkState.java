package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared state of the LAN link: the one bound socket, the Dart listener that datagrams go to while
 * forwarding is on, and whether the link is enabled (prefs truly_link/enabled) or paused.
 * TaskRunnable2 reads the same state as DatagramBridge, DispatchTask5 as wq4.
 */
public final class LinkState {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Bound by TrulyLinkService; null while the service is not running. */
    public static volatile DatagramSocket socket;
    /** While set, no addresses are reported. */
    public static volatile boolean paused;
    /** While set and a listener is attached, each datagram goes to the Dart side. */
    public static volatile boolean forwarding;
    public static volatile EventListener listener;
    public static volatile Context context;

    // Sends leave the main thread, where socket I/O is not allowed.
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();

    private LinkState() {
    }

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("truly_link", Context.MODE_PRIVATE).getBoolean("enabled", false);
    }

    /** Keeps the application context for sends that come without one. */
    public static void prepare(Context context) {
        LinkState.context = context.getApplicationContext();
    }

    /**
     * Sends data to address:port from the link socket. A datagram that reaches no Dart listener is
     * sent back this way, so the friend probing this Wi-Fi sees that the link is up. Returns false
     * when no socket is bound.
     */
    public static boolean send(Context context, final byte[] data, final InetAddress address, final int port) {
        final DatagramSocket s = socket;
        if (s == null) {
            return false;
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    s.send(new DatagramPacket(data, data.length, address, port));
                } catch (Exception e) {
                    Log.w("TrulyLink", "send: " + e);
                }
            }
        });
        return true;
    }
}
