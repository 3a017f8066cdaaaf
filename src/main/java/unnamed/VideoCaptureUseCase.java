package unnamed;

/** A video capture use case: its recorder (the output) and the camera it is bound to, null when unbound. */
public final class VideoCaptureUseCase {
    public final SensorBinding output;
    public Object camera;

    public VideoCaptureUseCase(SensorBinding output) {
        this.output = output;
    }

    public boolean isBoundTo(Object camera) {
        return camera != null && this.camera == camera;
    }

    public void unbind() {
        camera = null;
    }

    public SensorBinding videoOutput() {
        return output;
    }
}
