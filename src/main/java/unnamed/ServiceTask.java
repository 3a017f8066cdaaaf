package unnamed;

import java.util.Set;

import org.renlebex.android.TrulyLinkService;

/**
 * Main-thread work of TrulyLinkService. Kind 0 is the periodic report; kind 1 follows a network
 * change and reports only when the addresses differ from those last reported.
 */
public final class ServiceTask implements Runnable {
    public final TrulyLinkService service;
    public final int kind;

    public ServiceTask(TrulyLinkService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                if (service.destroyed) {
                    return;
                }
                Set current = service.getIpv4Addresses();
                if (current != null && !current.equals(service.lastAddresses)) {
                    service.reportPending = true;
                    service.report();
                }
                return;
            }
            default:
                service.report();
                return;
        }
    }
}
