// Stand-in for com.google.mlkit.nl.smartreply.bundled.internal.zzc (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.bundled.internal;

import unnamed.LogEvent;
import unnamed.LogEventSupplier;
import unnamed.RequestPair;

/** The usage-log event of an avoidlist update: the native result code. */
public final class zzc implements LogEventSupplier {
    private final int resultCode;

    public zzc(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public LogEvent createEvent() {
        return new RequestPair(resultCode, 0, (byte) 0);
    }
}
