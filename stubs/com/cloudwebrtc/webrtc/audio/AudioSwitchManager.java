// Stand-in for flutter_webrtc's com.cloudwebrtc.webrtc.audio.AudioSwitchManager: only the member this
// app calls (by reflection).
package com.cloudwebrtc.webrtc.audio;

public class AudioSwitchManager {
    /** Whether the plugin manages the audio session itself. */
    public static volatile boolean audioSessionManagementEnabled = true;

    public static void setAudioSessionManagementEnabled(boolean enabled) {
        audioSessionManagementEnabled = enabled;
    }
}
