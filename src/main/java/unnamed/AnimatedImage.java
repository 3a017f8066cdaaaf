package unnamed;

import java.nio.ByteBuffer;

/**
 * An animated image as the image loader holds it: its state keeps the frame loader, whose decoder
 * keeps the encoded data the frames are decoded from.
 */
public final class AnimatedImage {
    public final State state;

    public AnimatedImage(State state) {
        this.state = state;
    }

    /** The state an animated image shares with its copies. */
    public static final class State {
        public final FrameLoader frameLoader;

        public State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    /** Loads the frames, one after another, with its decoder. */
    public static final class FrameLoader {
        public final Decoder decoder;

        public FrameLoader(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    /** Decodes frames from data, the encoded image. */
    public static final class Decoder {
        public final ByteBuffer data;

        public Decoder(ByteBuffer data) {
            this.data = data;
        }
    }
}
