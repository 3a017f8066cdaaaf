/*
 * Checked exception carrying a message and, optionally, a cause.
 */
package unnamed;

public class CallException extends Exception {
  public CallException(String message) {
    super(message);
  }
  public CallException(String message, Throwable cause) {
    super(message, cause);
  }
}
