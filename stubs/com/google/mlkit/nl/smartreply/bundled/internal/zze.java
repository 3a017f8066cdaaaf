// Stand-in for com.google.mlkit.nl.smartreply.bundled.internal.zze (ML Kit bundled smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.bundled.internal;

import com.google.mlkit.nl.smartreply.internal.PredictorModelCreator;

/** The bundled model's PredictorModelCreator, made by zzf. */
public final class zze implements PredictorModelCreator {
    public zze() {
    }
}
