package unnamed;

import android.content.Context;
import android.content.Intent;

import java.net.InetAddress;

import org.renlebex.android.TrulyLinkService;

/**
 * The LAN link's method channel: "port" reads or saves the port the link socket binds (prefs
 * truly_link/port) and restarts a running service so it binds the new one; "send" sends a datagram
 * from the link socket; "forwarding" turns forwarding of received datagrams to this channel on or
 * off; "enabled" reads or saves prefs truly_link/enabled and starts or stops the service.
 */
public final class LinkChannelHandler implements MethodCallHandler {
    public final Context context;
    /** The channel this handler is set on; datagram and port events go to it. */
    public final EventListener channel;

    public LinkChannelHandler(Context context, EventListener channel) {
        this.context = context.getApplicationContext();
        this.channel = channel;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        switch (call.method) {
            case "port": {
                Number port = (Number) call.argument("port");
                if (port == null) {
                    result.success(context.getSharedPreferences("truly_link", Context.MODE_PRIVATE).getInt("port", 0));
                    return;
                }
                context.getSharedPreferences("truly_link", Context.MODE_PRIVATE).edit().putInt("port", port.intValue()).apply();
                // A running service keeps its socket; a new start binds the saved port.
                if (TrulyLinkService.started) {
                    context.stopService(new Intent(context, TrulyLinkService.class));
                    TrulyLinkController.startLinkService(context);
                }
                result.success(null);
                return;
            }
            case "send": {
                byte[] data = (byte[]) call.argument("data");
                String address = (String) call.argument("address");
                Number port = (Number) call.argument("port");
                InetAddress inetAddress;
                try {
                    inetAddress = InetAddress.getByName(address);
                } catch (Exception e) {
                    result.error("send", e.toString(), null);
                    return;
                }
                // False when no socket is bound.
                result.success(LinkState.send(context, data, inetAddress, port.intValue()));
                return;
            }
            case "forwarding": {
                Boolean on = (Boolean) call.argument("enabled");
                LinkState.listener = channel;
                LinkState.forwarding = Boolean.TRUE.equals(on);
                result.success(null);
                return;
            }
            case "enabled": {
                Boolean on = (Boolean) call.argument("enabled");
                if (on == null) {
                    result.success(LinkState.isEnabled(context));
                    return;
                }
                context.getSharedPreferences("truly_link", Context.MODE_PRIVATE).edit().putBoolean("enabled", on).apply();
                if (on) {
                    TrulyLinkController.startLinkService(context);
                } else {
                    context.stopService(new Intent(context, TrulyLinkService.class));
                }
                result.success(null);
                return;
            }
            default:
                result.notImplemented();
        }
    }
}
