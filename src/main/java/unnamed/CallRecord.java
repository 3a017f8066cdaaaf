package unnamed;

/** The outcome of one prompt call, fixed from its record: codes, character counts and latency. */
public final class CallRecord {
    public final Integer errorCode;
    public final Integer statusCode;
    public final Integer inputCharacters;
    public final Integer outputCharacters;
    public final Long latencyMillis;

    public CallRecord(PermissionRequest record) {
        this.errorCode = record.errorCode;
        this.statusCode = record.statusCode;
        this.inputCharacters = record.inputCharacters;
        this.outputCharacters = record.outputCharacters;
        this.latencyMillis = record.latencyMillis;
    }
}
