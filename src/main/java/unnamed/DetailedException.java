/*
 * Checked exception that carries an ErrorInfo along with its message.
 */
package unnamed;

public final class DetailedException extends Exception {
    public final ErrorInfo details;

    public DetailedException(String message, ErrorInfo details) {
        super(message);
        this.details = details;
    }
}
