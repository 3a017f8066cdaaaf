// Stand-in for com.google.android.gms.common.api.Result (Play services): only the members this app calls.
package com.google.android.gms.common.api;

/** The outcome of a Play services call, with its status. */
public interface Result {
    Status getStatus();
}
