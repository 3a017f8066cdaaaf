package unnamed;

/** An error of the player: its error code, type and, for renderer errors, the format support. */
public class PlaybackException extends Exception {
    public final int errorCode;
    /** 1 for a renderer error. */
    public final int type;
    public final int rendererSupport;

    public PlaybackException(String message, Throwable cause, int errorCode, int type, int rendererSupport) {
        super(message, cause);
        this.errorCode = errorCode;
        this.type = type;
        this.rendererSupport = rendererSupport;
    }
}
