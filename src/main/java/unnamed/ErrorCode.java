package unnamed;

/** Error codes written into detection logs and latency timings. */
public enum ErrorCode {
    NO_ERROR(0),
    UNKNOWN_ERROR(1),
    SMART_REPLY_LANG_ID_DETECTAION_FAILURE(401);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
