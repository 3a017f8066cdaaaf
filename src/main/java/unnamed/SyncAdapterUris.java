package unnamed;

import android.accounts.Account;
import android.net.Uri;

/** Contacts provider URIs marked as coming from the sync adapter of one account. */
public final class SyncAdapterUris {
    private SyncAdapterUris() {
    }

    /** Appends caller_is_syncadapter=true and the account's name and type to uri. */
    public static Uri asSyncAdapter(Uri uri, Account account) {
        return uri.buildUpon()
                .appendQueryParameter("caller_is_syncadapter", "true")
                .appendQueryParameter("account_name", account.name)
                .appendQueryParameter("account_type", account.type)
                .build();
    }
}
