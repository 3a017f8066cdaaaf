/*
 * Thrown when a muxer fails, keeping the message and cause.
 */
package unnamed;

/** A muxer failed. */
public final class MuxerException extends Exception {
    public MuxerException(String message, Throwable cause) {
        super(message, cause);
    }
}
