// Stand-in for com.google.mlkit.nl.smartreply.jni.zza (ML Kit smart reply): only the members this app calls.
package com.google.mlkit.nl.smartreply.jni;

/** Builds one ReplyContextElement. */
public final class zza {
    private String text = "";
    private long ageMillis;
    private int userId;

    public zza() {
    }

    public zza zza(String text) {
        this.text = text;
        return this;
    }

    public zza zzb(long ageMillis) {
        this.ageMillis = ageMillis;
        return this;
    }

    public zza zzc(int userId) {
        this.userId = userId;
        return this;
    }

    public ReplyContextElement zzd() {
        return new ReplyContextElement(text, ageMillis, userId);
    }
}
