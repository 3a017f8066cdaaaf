package unnamed;

/** A frame waiting to be composited, with its presentation time. */
public final class TimedFrame {
    /** The texture of a frame from one compositor input. */
    public static final class Frame {
        public final TextureInfo texture;

        public Frame(TextureInfo texture) {
            this.texture = texture;
        }
    }

    public final Frame frame;
    public final long presentationTimeUs;

    public TimedFrame(Frame frame, long presentationTimeUs) {
        this.frame = frame;
        this.presentationTimeUs = presentationTimeUs;
    }
}
