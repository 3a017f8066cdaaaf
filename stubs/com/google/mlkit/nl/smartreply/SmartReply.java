// Stand-in for com.google.mlkit.nl.smartreply.SmartReply (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.nl.smartreply.internal.zzg;

/** The smart reply entry point: a generator made by the smart reply component of ML Kit's context. */
public final class SmartReply {
    private SmartReply() {
    }

    public static SmartReplyGenerator getClient() {
        return MlKitContext.getInstance().get(zzg.class).zza();
    }
}
