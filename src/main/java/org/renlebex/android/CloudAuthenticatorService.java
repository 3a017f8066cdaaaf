package org.renlebex.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AccountAuthenticator;

// Hands the account authenticator's binder to the system, creating it on first bind
public final class CloudAuthenticatorService extends Service {
    public AccountAuthenticator authenticator;

    @Override
    public final IBinder onBind(Intent intent) {
        // Created on the first bind and reused after; onBind runs on the main thread, so no lock
        // is used.
        AccountAuthenticator authenticator = this.authenticator;
        if (authenticator == null) {
            authenticator = new AccountAuthenticator(this);
            this.authenticator = authenticator;
        }
        return authenticator.getIBinder();
    }
}
