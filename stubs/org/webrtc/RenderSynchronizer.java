// Stand-in for org.webrtc.RenderSynchronizer (WebRTC Android SDK): only the members this app calls.
package org.webrtc;

public class RenderSynchronizer {
    private boolean renderWindowOpen;

    /** Opens the render window of the given synchronizer. */
    public static void a(RenderSynchronizer synchronizer) {
        synchronizer.renderWindowOpen = true;
    }

    /** Closes the render window of the given synchronizer. */
    public static void c(RenderSynchronizer synchronizer) {
        synchronizer.renderWindowOpen = false;
    }
}
