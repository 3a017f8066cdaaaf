package unnamed;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The contacts account channel's host: mirrors the Dart side's contacts into raw contacts of the
 * app's own account type. CompositeHandler (type 2) implements it once it is in the build; it
 * already holds hasContactsAccount and syncAccountContacts.
 */
public interface ContactSyncHandler {
    /** The executor that sync and remove run on, off the main thread. */
    ExecutorService executor();

    /** True when an authenticator of the app's account type belongs to this package. */
    boolean hasContactsAccount();

    /**
     * Mirrors the contacts into raw contacts of the named account, creating it when missing and
     * removing other accounts of the type. 0 when the account type is not this package's or the
     * name is blank, -1 when a contacts permission is missing, else the number of distinct keys.
     */
    int syncAccountContacts(String accountName, List contacts) throws OperationApplicationException, RemoteException, IOException;

    /** Removes every account of the app's account type with its raw contacts; true when all went. */
    boolean removeContactsAccount();
}
