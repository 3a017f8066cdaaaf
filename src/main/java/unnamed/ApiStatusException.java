package unnamed;

/** A failed Play services call, with the status it failed with. */
public final class ApiStatusException extends Exception {
    /** A call's status: its code and message. */
    public static final class Status {
        public final int statusCode;
        public final String statusMessage;

        public Status(int statusCode, String statusMessage) {
            this.statusCode = statusCode;
            this.statusMessage = statusMessage;
        }
    }

    public final Status status;

    public ApiStatusException(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
