// Stand-in for org.webrtc.VideoSource (WebRTC): only the members this app calls.
package org.webrtc;

/** A video track's source: frames handed to it go on to the sink it feeds, if any. */
public class VideoSource {
    public VideoSink sink;

    /** Hands a frame to the source's sink (the frame callback of the real source). */
    public static void b(VideoSource source, VideoFrame frame) {
        VideoSink current = source.sink;
        if (current != null) {
            current.onFrame(frame);
        }
    }

    /** Hands a frame, as processed, on to the source's sink (the processor's sink callback). */
    public static void c(VideoSource source, VideoFrame frame) {
        VideoSink current = source.sink;
        if (current != null) {
            current.onFrame(frame);
        }
    }
}
