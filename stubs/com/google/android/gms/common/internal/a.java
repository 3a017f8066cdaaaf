// Stand-in for com.google.android.gms.common.internal.a (Play services base client internals): only the members this app calls.
package com.google.android.gms.common.internal;

/** The Play services client a ClientTask is run for. */
public class a {
}
