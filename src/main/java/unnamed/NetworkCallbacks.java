package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

import org.renlebex.android.TrulyLinkService;

/**
 * Default-network callback. Kind 2 watches for TrulyLinkService: a new network or changed link
 * properties lead, on the service's main-thread handler, to a report when the addresses changed.
 */
public final class NetworkCallbacks extends ConnectivityManager.NetworkCallback {
    public final TrulyLinkService service;
    public final int kind;

    public NetworkCallbacks(TrulyLinkService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    private void changed() {
        service.handler.post(new ServiceTask(service, 1));
    }

    @Override
    public void onAvailable(Network network) {
        changed();
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        changed();
    }
}
