// Stand-in for org.webrtc.VideoSink (WebRTC): only the members this app calls.
package org.webrtc;

/** Receives video frames. */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
