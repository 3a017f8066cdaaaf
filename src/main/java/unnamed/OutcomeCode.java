/*
 * Three ways a login can end, each with the lowercase text logged for it.
 */
package unnamed;

/** How a login ended. */
public enum OutcomeCode {
    SUCCESS("success"),
    CANCEL("cancel"),
    ERROR("error");

    public final String loggingValue;

    OutcomeCode(String loggingValue) {
        this.loggingValue = loggingValue;
    }
}
