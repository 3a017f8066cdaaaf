// Stand-in for org.webrtc.VideoFileRenderer (WebRTC): only the members this app calls.
package org.webrtc;

import java.util.concurrent.CountDownLatch;

/** Writes the frames it is handed to a file on its render thread; the stand-in counts them. */
public class VideoFileRenderer {
    public int frameCount;
    public boolean released;

    /** Renders one frame on the render thread. */
    public static void a(VideoFileRenderer renderer, VideoFrame frame) {
        if (!renderer.released) {
            renderer.frameCount++;
        }
    }

    /** Releases the renderer on its render thread, then lets the waiting release() go on. */
    public static void c(VideoFileRenderer renderer, CountDownLatch cleanupBarrier) {
        renderer.released = true;
        cleanupBarrier.countDown();
    }
}
