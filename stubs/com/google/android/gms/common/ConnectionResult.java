// Stand-in for com.google.android.gms.common.ConnectionResult (Play services base): only the members this app calls.
package com.google.android.gms.common;

/** The outcome of connecting to Play services: its error code. */
public final class ConnectionResult {
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
