// Stand-in for com.apparence.camerawesome.cameraX.CameraXState (camerawesome Flutter plugin): only the members this app calls.
package com.apparence.camerawesome.cameraX;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.RecordingHandle;
import unnamed.VideoCaptureUseCase;

/** The camera's state: whether videos record sound, the video capture use case of each sensor, the recordings started. */
public class CameraXState {
    public boolean isAudioEnabled;
    public Map<Object, VideoCaptureUseCase> captureUseCases = new LinkedHashMap<>();
    public List<RecordingHandle> recordings;
}
