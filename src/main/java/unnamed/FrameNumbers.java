package unnamed;

/** Renders camera frame numbers for logs and messages. */
public final class FrameNumbers {
    private FrameNumbers() {
    }

    public static String format(long frameNumber) {
        return "FrameNumber(value=" + frameNumber + ")";
    }
}
