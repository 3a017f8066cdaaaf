// Stand-in for org.webrtc.VideoFrame (WebRTC): only the members this app calls.
package org.webrtc;

/** One video frame: its size, rotation and capture time. */
public class VideoFrame {
    public final int width;
    public final int height;
    public final int rotation;
    public final long timestampNs;

    public VideoFrame(int width, int height, int rotation, long timestampNs) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }
}
