package unnamed;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

/**
 * The contacts sync adapter of account type org.renlebex.cloud. The app writes the account's raw
 * contacts itself when the Dart side hands them over (CompositeHandler.syncAccountContacts), so a
 * sync started by the framework has nothing to fetch.
 */
public final class SyncAdapter extends AbstractThreadedSyncAdapter {
    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
    }
}
