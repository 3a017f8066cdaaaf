package com.google.mlkit.nl.smartreply.internal;

import unnamed.DetectionLog;
import unnamed.DetectionLogBuilder;
import unnamed.LogEntryBuilder;
import unnamed.LogEvent;
import unnamed.LogEventSupplier;
import unnamed.ModelType;
import unnamed.RequestPair;
import unnamed.SmartReplyLog;
import unnamed.SmartReplyLogBuilder;
import unnamed.SuggestionStatus;

/**
 * Builds the detection event only when the dispatcher asks for it. The DetectionLogBuilder is held
 * by reference, so changes made to it after construction appear in the event.
 */
public final class zzf implements LogEventSupplier {
    public final boolean zza;
    public final DetectionLogBuilder zzb;
    public final SuggestionStatus zzc;
    public final int zzd;

    public zzf(boolean isThick, DetectionLogBuilder metadata, SuggestionStatus status, int suggestionCount) {
        this.zza = isThick;
        this.zzb = metadata;
        this.zzc = status;
        this.zzd = suggestionCount;
    }

    @Override
    public final LogEvent createEvent() {
        LogEntryBuilder compatibilityInfo = new LogEntryBuilder();
        // The model type comes from the flag captured at construction, not from the live client.
        compatibilityInfo.modelType = this.zza ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
        SmartReplyLogBuilder metadata = new SmartReplyLogBuilder(5);
        DetectionLogBuilder detectionInfo = this.zzb;
        metadata.detection = new DetectionLog(detectionInfo);
        metadata.status = this.zzc;
        metadata.suggestionCount = this.zzd;
        compatibilityInfo.payload = new SmartReplyLog(metadata);
        return new RequestPair(compatibilityInfo, 0, (byte) 0);
    }
}
