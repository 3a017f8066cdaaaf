package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Contacts account work run on the account executor, told apart by kind; the answer goes back on
 * the main thread. Kind 5 syncs the contacts into the named account and answers
 * syncAccountContacts's count, or an error when the sync throws.
 */
public final class ContactsRunnable implements Runnable {
    public final ContactSyncHandler handler;
    public final String account;
    public final List contacts;
    public final MethodResultHandler result;
    public final int kind;

    public ContactsRunnable(ContactSyncHandler handler, String account, List contacts, MethodResultHandler result, int kind) {
        this.handler = handler;
        this.account = account;
        this.contacts = contacts;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        switch (kind) {
            case 5:
                try {
                    Integer count = Integer.valueOf(handler.syncAccountContacts(account, contacts));
                    mainHandler.post(() -> result.success(count));
                } catch (Exception e) {
                    mainHandler.post(() -> result.error("error", e.getMessage(), null));
                }
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
